/*
 * Hosts the customer-service web page in a NimoWebView and links it to native screens. initView
 * sets up the toolbar, creates and configures the web view, picks the service URL and loads it.
 * Each finished page load is routed in one of two ways: a URL ending in "feedback" opens the
 * native feedback screen, while pages on the service host receive user and device fields through
 * callFromJava. File-chooser requests from the page open the photo picker, and onMediaPicked
 * returns the result through the stored callback. onDestroy tears down the web view and reapplies
 * the saved language.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;

import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.nimo.common.widget.webview.BaseCompactChromeClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseCompactWebViewClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseLoadListenerImpl;
import com.dallevex.nimo.common.widget.webview.NimoWebView;
import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.contract.PickVisualMediaCustom;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.CustomerServiceAddressConfig;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.Md5Util;
import com.dallevex.nimo.utils.VersionUtil;

import huya.com.libcommon.CommonApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NewCustomerSystemActivity extends BaseActivityKt implements View.OnClickListener {
    private ImageView backButton;
    private ImageView closeButton;
    private TextView titleView;
    @BindView(R2.id.root_frame)
    FrameLayout mRootFrame;
    NimoWebView webView;

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first IPv4 address
     * that is not loopback. It returns "" when none is found or a SocketException occurs.
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                Enumeration<InetAddress> enumIpAddr = en
                        .nextElement().getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    private String acceptType;
    /**
     * Parsed form of the loaded service URL, used by isServicePage to recognise service pages; it
     * is null when the URL is empty.
     */
    private Uri serviceUri;
    /**
     * Callback from the page's file chooser, waiting for a picker result; onMediaPicked answers it
     * once and then clears it.
     */
    private ValueCallback filePathCallbackArray;
    private ValueCallback filePathCallback;

    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.R.layout.activity_customer_system;
    }

    /**
     * Registered while the field is initialised, so registration happens before the activity
     * starts, as the Activity Result API requires.
     */
    private final ActivityResultLauncher pickMediaLauncher = registerForActivityResult(new PickVisualMediaCustom(), this::onMediaPicked);

    private void onMediaPicked(Uri uri) {
        if (uri != null) {
            LogUtil.info("RxBaseActivity", "Selected URI: " + uri);
        } else {
            LogUtil.info("RxBaseActivity", "No media selected");
        }
        // A cancelled pick still answers the waiting callback, with null. Clearing the field
        // afterwards stops a later result from being sent to a request that is already finished.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uri);
            filePathCallback = null;
        }
        if (filePathCallbackArray != null) {
            // The array-style callback receives a one-element array, or null when nothing was
            // picked.
            Uri[] result = uri == null ? null : new Uri[]{uri};
            filePathCallbackArray.onReceiveValue(result);
            filePathCallbackArray = null;
        }
    }

    @Override
    protected int getToolbarLayoutId() {
        return com.dallevex.nimo.R.layout.online_server_toolbar;
    }

    @Override
    protected void initView() {
        // These views come from the custom toolbar layout returned by getToolbarLayoutId.
        backButton = toolbar.findViewById(R.id.back_button);
        closeButton = toolbar.findViewById(R.id.close_button);
        titleView = toolbar.findViewById(R.id.title_view);
        titleView.setText(com.dallevex.nimo.libpayment.R.string.feedback_2);

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (webView == null) {
            // Created with the application context, and only when no web view already exists.
            webView = new NimoWebView(CommonApplication.getContext());
        }
        webView.setLayoutParams(params);
        mRootFrame.addView(webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setCompactWebViewClient(new BaseCompactWebViewClientImpl() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this same web view; returning true tells the web view
                // the load is already handled.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setCompactWebChromeClient(new BaseCompactChromeClientImpl() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Only the first accept type is used. When the page gives none, no picker opens,
                // but true is still returned.
                filePathCallbackArray = filePathCallback;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (acceptTypes != null && acceptTypes.length > 0) {
                    acceptType = acceptTypes[0];
                    launchMediaPicker(acceptType);
                }
                return true;
            }
        });
        webView.setLoadListener(new BaseLoadListenerImpl() {
            @Override
            public void onPageFinished(String url) {
                // 处理url
                if (url.endsWith("feedback") && getBaseContext() != null) {
                    // The native screen opens, then the web view steps back so that returning does
                    // not land on the feedback URL again.
                    Intent intent = new Intent(getBaseContext(), CustomerSystemFeedBackActivity.class);
                    startActivity(intent);
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    }
                } else if (isServicePage(url)) {
                    injectUserInfo();
                }
            }
        });

        webView.setTitleListener(new ITitleListener() {
            @Override
            public void onReceivedTitle(String title) {
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
        });

        CustomerServiceAddressConfig customerServiceAddress = SwitchManager.getInstance().getConfig(CustomerServiceAddressConfig.class);
        String serviceUrl;
        // The built-in URL is used when the remote config is missing, its URL is empty, or the
        // build is a test environment.
        if (customerServiceAddress == null || CommonUtil.isEmpty(customerServiceAddress.getUrl()) || BuildChannel.isTestEnv()) {
            serviceUrl = (String) AppConfig.onLineServiceUrl.getValue();
        } else {
            serviceUrl = customerServiceAddress.getUrl();
        }
        serviceUri = TextUtils.isEmpty(serviceUrl) ? null : Uri.parse(serviceUrl);
        webView.loadUrl(serviceUrl);

    }

    @Override
    public void onBackPressed() {
        // Back steps through web history first and leaves the activity only when there is none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

        if (v == backButton) {
            onBackPressed();
        } else if (v == closeButton) {
            // Close finishes at once, whatever the web history.
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Detaching from the parent, blanking the page and clearing both clients before
            // destroy stops further callbacks. Nulling the field makes the posted injection lambda
            // skip its work.
            webView.clearHistory();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        // Unless killed is set, the saved language is applied again to the application context.
        if (!killed) {
            LanguageUtil.applyLanguage(CommonApplication.getContext(), LanguageUtil.getSavedLcid());
        }

    }

    private boolean isServicePage(String url) {
        // A page counts as a service page only when its host matches the service host, ignoring
        // case, and its scheme matches too; path and port are not compared. For example, the same
        // host over http instead of https gives false.
        if (TextUtils.isEmpty(url) || serviceUri == null || TextUtils.isEmpty(serviceUri.getHost())) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return serviceUri.getHost().equalsIgnoreCase(uri.getHost())
                && serviceUri.getScheme() != null && serviceUri.getScheme().equalsIgnoreCase(uri.getScheme());
    }

    private void injectUserInfo() {
        if (!UserMgr.getInstance().hasUserInfo()) {
            return;
        }
        UserInfo user = UserMgr.getInstance().getUserInfo();
        String pid = "" + user.udbUserId;
        // The saved language id is used when set; otherwise the current language is used.
        String lcid = CommonUtil.isEmpty(LanguageUtil.getSavedLcid()) ? LanguageUtil.getCurrentLanguage() : LanguageUtil.getSavedLcid();
        String ip = getLocalIpAddress();
        String appv = VersionUtil.getVersionName(CommonApplication.getContext());
        String deviceToken = CommonUtil.getDeviceId(CommonApplication.getContext());
        String osv = Build.VERSION.RELEASE;
        String nickname = user.nickName;
        String device = Build.MODEL;
        String token = "";
        String bizv = "";
        if (UserMgr.getInstance().getLoginData() != null) {
            token = UserMgr.getInstance().getLoginData().passport;
            if (UserMgr.getInstance().getLoginData().cookie != null) {
                bizv = UserMgr.getInstance().getLoginData().cookie.version;
            }
        }
        String sigToken = UserMgr.getInstance().getUserInfo().bizToken;
        long ts = System.currentTimeMillis();
        // Signs the user id, nickname and timestamp joined with "-" plus a fixed suffix. The same
        // ts value is sent to the page next to the signature.
        String snap = Md5Util.md5OfString(pid + "-" + nickname + "-" + ts + "SIGN_SALT_PLACEHOLDER");
        // escape the nickname so it stays inside its single-quoted JS string literal
        String jsNickname = nickname == null ? null : nickname.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // Fifteen arguments are built: osv appears twice and ts is the only unquoted one. A null
        // nickname becomes the text null inside quotes.
        String params = "'" + pid + "','" + ip + "','" + appv + "','nimo','" + deviceToken + "','" + osv
                + "','" + osv + "','" + jsNickname + "'," + ts
                + ",'" + snap + "','" + lcid + "','" + device + "','" + token + "','" + bizv + "','" + sigToken + "'";
        if (webView != null) {
            String finalParams = params;
            // Posting runs the call on the view's message queue. The second null check covers the
            // activity being destroyed before the call runs.
            webView.post(() -> {
                if (webView != null) {
                    webView.evaluateJavascript("javascript:callFromJava(" + finalParams + ")", null);
                }
            });
        }
    }

    /**
     * @brief 打开媒体文件  acceptType 当前默认使用图片的
     */
    private void launchMediaPicker(String acceptType) {
        // With no accept type only images are offered; otherwise the picker is limited to that
        // single MIME type.
        pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(TextUtils.isEmpty(acceptType) ? ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE
                        : new ActivityResultContracts.PickVisualMedia.SingleMimeType(acceptType)
                ).build());
    }
}
