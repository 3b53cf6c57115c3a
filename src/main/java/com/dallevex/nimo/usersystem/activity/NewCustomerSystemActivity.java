/*
 * Shows a customer-service web page in a WebView that is created at runtime and added to the bound
 * container, with toolbar back and close buttons. The start URL comes from a switch config, or
 * from a default when the config is empty or the build is on a test channel, and its host is kept
 * in serviceHost. After a page on that host finishes loading, a logged-in user's fields, device
 * fields and an MD5 signature are passed to the page's callFromJava function. File picks requested
 * by the page are held as pending callbacks and may wait on a storage permission request. They
 * then go to the system chooser and are answered in onActivityResult or cleared on denial or
 * cancel. onDestroy takes the WebView down and reapplies the app language.
 */
package com.dallevex.nimo.usersystem.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.mtp.utils.MediaUtility;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.CustomerServiceAddressConfig;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.config.AppConfig;
import huya.com.libcommon.config.BuildChannel;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.Md5Util;
import huya.com.libcommon.utils.VersionUtil;
import huya.com.libcommon.view.ui.BaseActivity;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import proguard.annotation.Keep;

public class NewCustomerSystemActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl_container)
    FrameLayout mRootFrame;
    /**
     * Not bound by view binding: created in initViewsAndEvents when null, and set back to null in
     * onDestroy so that posted work can tell the page is gone.
     */
    WebView webView;
    private ImageView backButton;
    private ImageView closeButton;
    private TextView titleView;
    /**
     * The array form is set by onShowFileChooser and the single-Uri form by openFileChooser;
     * clearFileCallbacks answers each one with null and drops it.
     */
    private ValueCallback<Uri[]> filePathCallbacks;
    private ValueCallback<Uri> filePathCallback;

    private static final int REQUEST_STORAGE_PERMISSION = 497;
    /**
     * Kept so the chooser can be reopened with the same MIME type once storage permission is
     * granted.
     */
    private String acceptType;
    private static final int REQUEST_FILE_CHOOSER = 3;
    /**
     * Host part of the start URL, or null when that URL is empty; isServicePage matches against
     * it.
     */
    private String serviceHost;


    @Override
    protected void initViewsAndEvents() {
        // These ids come from the toolbar layout returned by getCustomToolBar.
        backButton = mToolbar.findViewById(R.id.iv_toolbar_back);
        closeButton = mToolbar.findViewById(R.id.iv_toolbar_close);
        titleView = mToolbar.findViewById(R.id.tv_toolbar_title);
        titleView.setText(R.string.feedback_2);
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (webView == null) {
            // Built on the application context, and only when no WebView exists yet.
            webView = new WebView(CommonApplication.getContext());
        }
        webView.setLayoutParams(layoutParams);

        mRootFrame.addView(webView);

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The page is fetched fresh each time, never from the WebView cache.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21, so older devices keep the default.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //浏览器代理
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Only pages on the service host receive the user fields; pages on other hosts
                // finish without them.
                if (isServicePage(s)) {
                    passUserInfoToWeb();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbacks, FileChooserParams fileChooserParams) {
                NewCustomerSystemActivity.this.filePathCallbacks = filePathCallbacks;
                String[] acceptTypes = new String[]{};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    acceptTypes = fileChooserParams.getAcceptTypes();
                }

                if (acceptTypes != null && acceptTypes.length > 0) {
                    acceptType = acceptTypes[0];
                    openFileChooser2(acceptType);
                }
                return true;
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (titleView != null) {
                    titleView.setText(title);
                }
            }

            // Not an override and never called in this code; @Keep stops shrinking from removing
            // or renaming it.
            @Keep
            public  void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                filePathCallback = valueCallback;
                NewCustomerSystemActivity.this.acceptType = acceptType;
                openFileChooser2(acceptType);
            }
        });

        CustomerServiceAddressConfig customerServiceAddressConfig = SwitchManager.getInstance().getConfig(CustomerServiceAddressConfig.class);
        String serviceUrl;
        // The config URL wins only when the config exists, its URL is non-empty and the channel is
        // not a test channel; in every other case the app's built-in online-service URL is used.
        if (customerServiceAddressConfig != null && !CommonUtil.isEmpty(customerServiceAddressConfig.getUrl()) && !BuildChannel.isTestEnvironmentChannel()) {
            serviceUrl = customerServiceAddressConfig.getUrl();
        } else {
            serviceUrl = AppConfig.onLineServiceUrl.value;
        }
        serviceHost = TextUtils.isEmpty(serviceUrl) ? null : Uri.parse(serviceUrl).getHost();
        webView.loadUrl(serviceUrl);
    }

    private boolean isServicePage(String url) {
        // Returns false when no service host was stored, so with an empty start URL no page ever
        // counts as a service page.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(serviceHost)) {
            return false;
        }
        // The host match ignores case; a URL without a host gives null, which never equals the
        // stored host.
        return serviceHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    private void openFileChooser2(String acceptType) {

        // On API 23 and later, without READ_EXTERNAL_STORAGE the method asks for it and stops
        // here; onRequestPermissionsResult calls this method again once access is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && PermissionChecker.checkSelfPermission(this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PermissionChecker.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{
                            android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION);
            return;
        }

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_CHOOSER);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A grant must be the first permission in the result. Other request codes are ignored.
            // A denial for the storage code answers the page with null so the pick does not stay
            // pending.
            if (requestCode == REQUEST_STORAGE_PERMISSION
                    && permissions != null
                    && permissions.length > 0
                    && grantResults != null
                    && grantResults.length > 0
                    && android.Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(permissions[0])
                    && grantResults[0] == PermissionChecker.PERMISSION_GRANTED) {

                if (requestCode == REQUEST_STORAGE_PERMISSION) {
                    openFileChooser2(acceptType);
                }
            } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
                clearFileCallbacks();
            }
        }

    }

    private void passUserInfoToWeb() {
        // Returns at once for logged-out users, so no fields or signature are built.
        if (!UserMgr.getInstance().isLogin()) {
            return;
        }

        final UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        // The user id is turned into text by concatenation and, like the app id and the signature,
        // goes into the script without escaping.
        String userId = "" + userInfo.udbUserId;//用户id
        String userHomeIp = getLocalIpAddress();//本机ip
        String userProCode = VersionUtil.getLocalName(NiMoApplication.getContext());//用户版本号
        String userAppId = "nimo";
        String userTerminalId = CommonViewUtil.getDeviceId(NiMoApplication.getContext());//终端id
        String userOs = android.os.Build.VERSION.RELEASE;//操作系统版本号
        String userDeviceModel = Build.VERSION.RELEASE;
        String userNickName = userInfo.nickName;//用户昵称
        // Uses the app setting's LCID when it is set, and otherwise the app language id.
        String userLang = CommonUtil.isEmpty(LanguageUtil.getAppSettingLanguageLCID()) ? LanguageUtil.getAppLanguageId() : LanguageUtil.getAppSettingLanguageLCID();
        String os = Build.MODEL;
        String cookieMarkId = "";
        String uuId = "";
        // Without login info, cookieMarkId and uuId stay empty strings.
        if (UserMgr.getInstance().getLoginInfo() != null) {
            cookieMarkId = UserMgr.getInstance().getLoginInfo().passport;
            if (UserMgr.getInstance().getLoginInfo().cookie != null) {
                uuId = UserMgr.getInstance().getLoginInfo().cookie.version;
            }
        }
        String subId = UserMgr.getInstance().getUserInfo().bizToken;
        long timeStamp = System.currentTimeMillis();//时间戳
        // The signature is the MD5 of userId, nickname and timestamp joined by hyphens, followed
        // directly by the fixed suffix literal. For example, user 42, nickname Ann and time 1000
        // hash "42-Ann-1000" plus that suffix, and the page must build the same text to check it.
        String userPassword = Md5Util.MD5(userId + "-" + userNickName + "-" + timeStamp + "YOUR_SIGN_SALT");

        // Fifteen positional arguments, each single-quoted except the timestamp, which goes in as
        // a bare number. The order must match callFromJava's parameters.
        String str = "'" + userId + "','" + escapeJs(userHomeIp) + "','" + escapeJs(userProCode) + "','" + userAppId + "','" +
                escapeJs(userTerminalId) + "','" + escapeJs(userOs) + "','" + escapeJs(userDeviceModel) + "','" + escapeJs(userNickName) +
                "'," + timeStamp + ",'" + userPassword + "','" + escapeJs(userLang) + "','" + escapeJs(os) + "','" + escapeJs(cookieMarkId) +
                "','" + escapeJs(uuId) + "','" + escapeJs(subId) + "'";

        if (null != webView) {
            final String finalStr = str;
            // Posted so it runs on the view's thread. The checks run again inside because
            // onDestroy may have nulled the WebView, or the page may have left the service host,
            // in the meantime.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (null != webView && isServicePage(webView.getUrl())) {
                        // evaluateJavascript exists from API 19; older devices run the call
                        // through a javascript: URL.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            webView.evaluateJavascript("javascript:callFromJava(" + finalStr + ")", null);
                        } else {
                            webView.loadUrl("javascript:callFromJava(" + finalStr + ")");
                        }
                    }
                }
            });
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // A null value becomes the text null, which lands inside quotes as the string 'null', not
        // the JavaScript null value.
        if (value == null) {
            return "null";
        }
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again; for example, it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_system;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.online_server_toolbar;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(int netState) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Back walks the web history through onBackPressed, while close ends the activity whatever
        // page is showing.
        if (v == backButton) {
            onBackPressed();
        } else if (v == closeButton) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns early when no pick is pending. Any result other than OK clears the callbacks. An
        // OK result with no data Uri also clears them.
        super.onActivityResult(requestCode, resultCode, intent);

        if (null == filePathCallback && null == filePathCallbacks) {
            LogManager.d("dev-feed", "valueCallbacks == null && valueCallbacks == null");
            return;
        }

        if (resultCode != Activity.RESULT_OK) {
            clearFileCallbacks();
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_FILE_CHOOSER) {
                if (null == intent || intent.getData() == null) {
                    clearFileCallbacks();
                    return;
                }

                // When the content Uri resolves to a file path, the page gets a file Uri;
                // otherwise it gets the original content Uri.
                String path = MediaUtility.getPath(this, intent.getData());

                if(!TextUtils.isEmpty(path)) {
                    LogManager.d("dev-feed", "path is not isEmpty");
                    Uri newUri = Uri.fromFile(new File(path));
                    // In this branch the callbacks are answered but not set to null, unlike the
                    // fallback branch below.
                    if (null != filePathCallback) {
                        filePathCallback.onReceiveValue(newUri);
                    }

                    if (null != filePathCallbacks) {
                        filePathCallbacks.onReceiveValue(new Uri[]{newUri});
                    }
                } else {
                    LogManager.d("dev-feed", "path is Empty");
                    Uri oldUri = intent.getData();
                    if (null != filePathCallback) {
                        filePathCallback.onReceiveValue(oldUri);
                        filePathCallback = null;
                    }
                    if (null != filePathCallbacks) {
                        filePathCallbacks.onReceiveValue(new Uri[]{oldUri});
                        filePathCallbacks = null;
                    }
                }
            }
        }
    }

    private void clearFileCallbacks() {
        // A null answer tells the WebView the pick was cancelled; each callback is nulled right
        // after so it is never answered twice.
        if (null != filePathCallback) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (null != filePathCallbacks) {
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != webView) {
            // The view is detached from its container and blanked, and its clients are removed
            // before destroy, so no late page events reach this activity. Setting the field to
            // null makes the posted script runnable skip its work.
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }

        // Reapplies the language stored in the app settings to the application context when the
        // screen closes.
        LanguageUtil.changeLanguage(NiMoApplication.getContext(), LanguageUtil.getAppSettingLanguageLCID());
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or an empty
     * string when there is none or the lookup throws SocketException.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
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

    @Override
    public void onBackPressed() {
        // Back steps through the web page history before it leaves the activity.
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
