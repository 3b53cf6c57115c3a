/*
 * Hosts a web page in a NimoWebView, with the toolbar title, buttons and URL chosen by pageType. A
 * value of 1 loads the help URL; any other value loads a customer-service URL taken from a switch
 * config, or from AppConfig when that config is missing, empty or the build is a test one. The
 * chosen URL is kept in homeUrl. When a finished page has the same scheme and host, injectUserInfo
 * gathers user, device and login values, signs some of them with an MD5 digest and posts a
 * callFromJava call through handler10. The page can call back through the ApiCore bridge to upload
 * logs, and its file choosers go through the media picker to onMediaSelected.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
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

import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.webview.BaseCompactChromeClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseCompactWebViewClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseLoadListenerImpl;
import com.dallevex.nimo.common.widget.webview.NimoWebView;
import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.config.Config;
import com.dallevex.nimo.contract.PickVisualMediaCustom;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.CustomerServiceFeedBackAddressConfig;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.Md5Util;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.VersionUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.log.utils.NiMoLogUtils;
import huya.com.network.manager.RetrofitManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class CustomerSystemFeedBackActivity extends BaseActivityKt implements View.OnClickListener {
    /**
     * Key for pageType in saved state and extras; onClick puts 2 under it to open the
     * customer-service variant.
     */
    private static final String KEY_CHAT_PAGETYPE = "pageType";
    @BindView(R2.id.feedback_root)
    FrameLayout mRootFrame;
    /**
     * Runs the injected JavaScript call on the main looper; onDestroy empties its queue before the
     * WebView is destroyed.
     */
    Handler handler10 = new Handler();
    Runnable pendingJsCall;
    NimoWebView webView;
    private ImageView backButton, closeButton;
    private TextView titleText, feedbackButton;
    /**
     * 1 shows the help page with the feedback button; any other value shows the customer-service
     * page without it.
     */
    private int pageType = 1;
    /**
     * Pending WebView file-chooser callbacks; onMediaSelected answers each once and then clears
     * it.
     */
    private ValueCallback uploadMessage, filePathCallback;
    private String acceptType;
    /**
     * URL loaded at startup; isHomePage compares each finished page against it to decide whether
     * to inject user info.
     */
    private String homeUrl;
    /**
     * Registered during field initialisation because registerForActivityResult must be called
     * before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher =
            registerForActivityResult(new PickVisualMediaCustom(), this::onMediaSelected);

    /**
     * Walks every network interface and each of its addresses and returns the first non-loopback
     * IPv4 address as text. IPv6 and loopback addresses are skipped, and an empty string comes
     * back when nothing matches or enumeration throws.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * Receives the picked URI, or null when the user cancels. uploadMessage gets the bare URI and
     * filePathCallback gets a one-element array or null. Both are then cleared so neither is
     * answered twice.
     */
    private void onMediaSelected(Uri uri) {
        if (uri != null) {
            LogUtil.info("RxBaseActivity", "Selected URI: " + uri);
        } else {
            LogUtil.info("RxBaseActivity", "No media selected");
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            filePathCallback = null;
        }
    }

    // Whether the given URL belongs to the same scheme and host as the page this activity opened
    private boolean isHomePage(String url) {
        // With no URL or no homeUrl yet, nothing is injected.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(homeUrl)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri home = Uri.parse(homeUrl);
        return home.getHost() != null
                && TextUtils.equals(home.getScheme(), page.getScheme())
                && home.getHost().equalsIgnoreCase(page.getHost());
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // String.valueOf turns null into the text null. Backslashes are escaped first so the ones
        // added for quotes and line breaks are not doubled; for example, it's becomes it\'s.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Without a logged-in user, the id, nickname and token stay empty strings but the call is
     * still posted.
     */
    private void injectUserInfo() {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        String userId = "", nickName = "", bizToken = "";
        if (userInfo != null) {
            // Appending an empty string turns the numeric id into text.
            userId = userInfo.udbUserId + "";
            nickName = userInfo.nickName;
            bizToken = userInfo.bizToken;
        }

        String clientIP = getLocalIpAddress();
        String versionName = VersionUtil.getVersionName(CommonApplication.getContext());
        String lang = "nimo";
        String country = CommonUtil.getAndroidId(CommonApplication.getContext());
        String os = Build.VERSION.RELEASE;
        String deviceType = os;
        // The saved language id is used when one exists, otherwise the current language.
        String channelName = CommonUtil.isEmptyString(LanguageUtil.getSavedLcid()) ? LanguageUtil.getCurrentLanguage() : LanguageUtil.getSavedLcid();
        String deviceNumber = Build.MODEL;
        String sguid = RetrofitManager.getSGUID();

        String passport = "";
        String uaVersion = "";
        // passport and uaVersion stay empty when there is no login data, and uaVersion also stays
        // empty when there is no cookie.
        if (UserMgr.getInstance().getLoginData() != null) {
            passport = UserMgr.getInstance().getLoginData().passport;
            if (UserMgr.getInstance().getLoginData().cookie != null) {
                uaVersion = UserMgr.getInstance().getLoginData().cookie.version;
            }
        }


        long timestamp = System.currentTimeMillis();
        // The digest covers userId, nickName and timestamp joined by hyphens plus a fixed suffix;
        // all three values are also sent as arguments, so a receiver with the same suffix can
        // recompute it.
        String md5Sign = Md5Util.md5OfString(userId + "-" + nickName + "-" + timestamp + "YOUR_SIGN_SALT");


        // Arguments passed to the page's callFromJava function
        final String jsArgs = "'" + escapeJs(userId) + "'"
                + "," + "'" + escapeJs(clientIP) + "'"
                + "," + "'" + escapeJs(versionName) + "'"
                + "," + "'" + lang + "'"
                + "," + "'" + escapeJs(country) + "'"
                + "," + "'" + escapeJs(os) + "'"
                + "," + "'" + escapeJs(deviceType) + "'"
                + "," + "'" + escapeJs(nickName) + "'"
                + "," + timestamp
                + "," + "'" + escapeJs(md5Sign) + "'"
                + "," + "'" + escapeJs(channelName) + "'"
                + "," + "'" + escapeJs(deviceNumber) + "'"
                + "," + "'" + escapeJs(passport) + "'"
                + "," + "'" + escapeJs(uaVersion) + "'"
                + "," + "'" + escapeJs(bizToken) + "'"
                + "," + "'" + escapeJs(sguid) + "'";

        // The sixteen arguments are positional: each string is single-quoted after escapeJs,
        // except lang, which is a constant, and timestamp is a bare number. Reordering them
        // changes what each callFromJava parameter receives.
        if (webView != null) {
            // Posting defers the call to a later main-loop turn; onDestroy removes the post before
            // it nulls webView.
            pendingJsCall = new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:callFromJava(" + jsArgs + ")", null);
                }
            };

            if (handler10 != null) {
                handler10.post(pendingJsCall);
            }
        }
    }

    /**
     * An empty type falls back to images only; anything else, for example image/png, is requested
     * as a single MIME type.
     */
    private void launchPicker(String type) {
        ActivityResultContracts.PickVisualMedia.VisualMediaType targetMediaType =
                TextUtils.isEmpty(type) ? ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE : new ActivityResultContracts.PickVisualMedia.SingleMimeType(type);

        pickMediaLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(targetMediaType).build());
    }

    /**
     * pageType is restored only from saved state; otherwise the field keeps its default of 1.
     */
    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        if (null != savedInstanceState){
            pageType = savedInstanceState.getInt(KEY_CHAT_PAGETYPE, 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.customer_service_feedback_activity;
    }

    @Override
    protected void initView() {
        // The toolbar controls come from the layout returned by getToolbarLayoutId.
        backButton = toolbar.findViewById(R.id.toolbar_close_btn);
        closeButton = toolbar.findViewById(R.id.toolbar_right_close_btn);
        titleText = toolbar.findViewById(R.id.toolbar_text);
        feedbackButton = toolbar.findViewById(R.id.feedback_btn);
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The help page shows the feedback button, which opens the customer-service variant; the
        // other variant hides it.
        if (pageType == 1) {
            titleText.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.faq_text_2));
            feedbackButton.setVisibility(View.VISIBLE);
            feedbackButton.setOnClickListener(this);
        } else {
            titleText.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.feedback_text));
            feedbackButton.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // An existing WebView is reused; otherwise one is created with the activity as context,
        // and either way it fills the root frame.
        if (webView == null) {
            webView = new NimoWebView(this);
        }
        webView.setLayoutParams(lp);
        mRootFrame.addView(webView);
        WebSettings mWebSettings = webView.getSettings();
        // JavaScript must be enabled for both callFromJava and the ApiCore bridge.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE fetches every page from the network rather than from cache.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        CustomerInterface cusomerInterface = new CustomerInterface();
        // Exposes CustomerInterface to page scripts as ApiCore; only methods annotated
        // @JavascriptInterface are reachable.
        webView.addJavascriptInterface(cusomerInterface, "ApiCore");
        // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images.
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setCompactWebViewClient(new BaseCompactWebViewClientImpl() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded inside this WebView instead of being handed to
                // another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setCompactWebChromeClient(new BaseCompactChromeClientImpl() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // The callback is stored until onMediaSelected answers it. Returning true claims
                // the request, so the WebView waits for that answer.
                filePathCallback = valueCallback;

                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                // Only the first accept type is used. An input with no accept attribute usually
                // yields one empty entry, which launchPicker turns into images only.
                if (acceptTypes != null && acceptTypes.length > 0) {
                    CustomerSystemFeedBackActivity.this.acceptType = acceptTypes[0];
                    launchPicker(acceptType);
                }
                return true;
            }
        });

        webView.setLoadListener(new BaseLoadListenerImpl() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                super.onPageStarted(url, favicon);
            }

            @Override
            public void onProgressChanged(int newProgress) {
                super.onProgressChanged(newProgress);
            }

            @Override
            public void onPageFinished(String s) {
                // This runs on every finished page on the home host, so navigating within that
                // host posts callFromJava again.
                if (isHomePage(s)) {
                    injectUserInfo();
                }
            }
        });
        if (pageType == 1) {
            homeUrl = (String) AppConfig.helpAndFeedBackUrl.getValue();
            webView.loadUrl(homeUrl);
        } else {
            CustomerServiceFeedBackAddressConfig customerServiceConfig = (CustomerServiceFeedBackAddressConfig) SwitchManager.getInstance().getConfig(CustomerServiceFeedBackAddressConfig.class);

            // The AppConfig URL is used when the switch config is absent, its URL is empty, or the
            // build is a test environment; otherwise the config URL wins.
            if (null == customerServiceConfig || CommonUtil.isEmptyString(customerServiceConfig.getUrl()) || BuildChannel.isTestEnv()) {
                Config customerUrl = AppConfig.onLineServiceFeedBackUrl;
                LogUtil.debugFormat("CustomerSystemFeedBackActivity", "AppConfig.getUrl()=%s", customerUrl.getValue());
                homeUrl = (String) customerUrl.getValue();
                webView.loadUrl(homeUrl);
            } else {
                LogUtil.debugFormat("CustomerSystemFeedBackActivity", "customerServiceConfig.getUrl()=%s", customerServiceConfig.getUrl());
                homeUrl = customerServiceConfig.getUrl();
                webView.loadUrl(homeUrl);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only at its first
        // page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Methods called from page scripts run on a WebView background thread, not the main thread.
     */
    public class CustomerInterface {
        @JavascriptInterface
        public void invokeClientMethod(String p1, String action, String payload, String p4) {
            // Only the appFeedback action is acted on; other actions return without effect.
            if (TextUtils.equals("appFeedback", action)) {
                // Logs are uploaded only when feedback_log_upload_switch equals 1, and an empty
                // payload gets a default description.
                if (ABTestManager.getInstance().getConfigInt("feedback_log_upload_switch") == 1) {
                    String desc = TextUtils.isEmpty(payload) ? "nimo log report" : payload;
                    FeedbackManager.getInstance().sendFeedback("click Feedback", desc, "log", null, new IProgressListener() {
                        @Override
                        public void onProgress(long current, long max) {
                            LogUtil.error("uploadLog", "onProgress finishedSize=" + current + ",totalSize=" + max);
                            // The local feedback log is deleted once progress reaches the total
                            // and in both failure callbacks; onSuccess and an oversize report
                            // leave it in place.
                            if (current >= max) {
                                NiMoLogUtils.deleteFeedBackLog();
                            }

                        }

                        @Override
                        public void onLogFileSizeTooLarge(long size) {
                            LogUtil.error("uploadLog", "onLogFileSizeTooLarge=" + size);


                        }

                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            LogUtil.error("uploadLog", "onFail errorMsg=" + errorMsg);
                            NiMoLogUtils.deleteFeedBackLog();

                        }

                        @Override
                        public void onFail(int errorCode, String errorMsg) {
                            LogUtil.error("uploadLog", "onFail errorMsg=" + errorMsg + ", code=" + errorCode);
                            NiMoLogUtils.deleteFeedBackLog();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Back goes through onBackPressed so WebView history applies, close finishes at once, and
        // feedback opens a new instance with pageType 2.
        if (v == backButton) {
            onBackPressed();
        } else if (v == closeButton) {
            finish();
        } else if (v == feedbackButton) {
            Intent intent = new Intent(this, CustomerSystemFeedBackActivity.class);
            intent.putExtra(KEY_CHAT_PAGETYPE, 2);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != handler10) {
            // Cancels any pending callFromJava post so it cannot run against the destroyed
            // WebView.
            handler10.removeCallbacksAndMessages(null);
        }

        if (webView != null) {
            webView.clearHistory();
            // The WebView is detached from its parent before it is destroyed.
            if (webView.getParent() instanceof ViewGroup) {
                ViewGroup parentView = (ViewGroup) webView.getParent();
                parentView.removeView(webView);
            }
            // about:blank replaces the page and stopLoading halts it before the clients are
            // detached and the view is destroyed.
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }

        // Unless killed is set, the saved language is reapplied to the application context.
        if (!killed){
            LanguageUtil.applyLanguage(CommonApplication.getContext(), LanguageUtil.getSavedLcid());
        }
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.layout_toolbar_service_feedback;
    }
}
