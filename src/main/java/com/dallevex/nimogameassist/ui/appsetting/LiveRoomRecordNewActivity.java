/*
 * Hosts a live-record web page in a WebView and lets the page call back into the app through a
 * JsBridge. onCreate first finds the views and sets the status view to state 3, then wires the
 * back button, then configures and loads the WebView, which needs the views already found.
 * Navigations are intercepted: URLs that JsBridge.isNimoUrl accepts go to the bridge. The @JsApi
 * methods, which carry the nimo URLs they answer, reply by running the JS function named in the
 * request's callback parameter with a JSON user profile. The status view switches to 0 when a page
 * finishes loading.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.webview.WebViewUserInfo;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.jsinterface.JsApi;
import com.dallevex.nimogameassist.jsinterface.JsBridge;
import com.dallevex.nimogameassist.live.web.UrlUtils;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.util.Date;
import java.util.Map;

public class LiveRoomRecordNewActivity extends BaseAppCompatActivity {
    private ImageView backButton;

    private WebView webView;
    private String url;
    /**
     * Appended to the WebView's default user agent after a semicolon, as "nimostreamer-" followed
     * by the app version.
     */
    private String userAgentSuffix;
    private JsBridge jsBridge;
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;

    /* ************************************************************************
     * Private Property:H5交互
     * *************************************************************************
     */
    private static final String CALLBACK_KEY = "callback";

    /* ************************************************************************
     * Private Property: 图片选择的回调
     * *************************************************************************
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser; a new chooser request answers the old one with null
     * before replacing it.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private static final int FILE_CHOOSER_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_live_record_new_activity);
        initViews();
        bindClickListeners();
        // Must follow initViews, which sets the webView and dataStatusManager used while
        // configuring and loading the page.
        markActivityCalled();
    }

    private void initViews() {
        backButton = findViewById(R.id.live_record_new_back);
        webView = findViewById(R.id.live_record_web_view);
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int state) {
                LogUtils.b("dbg liveRoomRecord onPageChange status : " + state);
            }

            @Override
            public void onRetryClick(View retryView) {
                LogUtils.b("dbg liveRoomRecord onNetWorkErrorRetry");
            }
        };

        dataStatusManager = new DataStatusManager(findViewById(R.id.live_record_new_data), dataStatusListener);
        // Stays at 3 until onPageFinished sets 0; onRetryClick only logs, so a retry does not
        // reload the page.
        dataStatusManager.setState(3);
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps through the WebView's history first and closes the activity only when
                // there is no earlier page.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    private void markActivityCalled() {
        url = BaseConstant.LIVE_RECORD_URL;
        userAgentSuffix = "nimostreamer-" + SystemUtil.getAppVersion();
        jsBridge = new JsBridge();
        jsBridge.init(this);
        // setMixedContentMode exists from API 21 on; compatibility mode lets a secure page load
        // some insecure content in the manner of a modern browser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.b("dbg NormalTextWebViewActivity Build.VERSION.SDK_INT :  " + Build.VERSION.SDK_INT + "    Build.VERSION_CODES.LOLLIPOP : " + Build.VERSION_CODES.LOLLIPOP);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        //设置布局方式
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Keeps the platform user agent and adds the suffix, giving "<default
        // agent>;nimostreamer-<version>".
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + ";" + userAgentSuffix);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both branches return true, so the WebView itself navigates to none of these
                // URLs; only URLs that JsBridge.isNimoUrl accepts reach jsBridge.dispatch.
                if (JsBridge.isNimoUrl(url)) {
                    jsBridge.dispatch(url);
                    return true;
                } else {
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Clears the loading state set in initViews once the page has loaded.
                dataStatusManager.setState(0);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.setWebChromeClient(new XHSWebChromeClient());
        // url comes from BaseConstant.LIVE_RECORD_URL; a null value leaves the page empty and the
        // status view at state 3.
        if (this.url != null) {
            this.webView.loadUrl(this.url);
            LogUtils.b(" dbg aboutWebViewActivity url setWebChromeClient: " + url);
        }
    }

    public class XHSWebChromeClient extends WebChromeClient {

        /**
         * Stores the single-Uri upload callback on the activity; acceptType and capture are
         * ignored.
         */
        public void storeUploadCallback(ValueCallback<Uri> uploadMessage, String acceptType, String capture) {
            LiveRoomRecordNewActivity.this.uploadMessage = uploadMessage;
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {

            // WebView expects every file chooser callback to be answered, so a still-pending one
            // is cancelled with null before the new one is stored.
            if (LiveRoomRecordNewActivity.this.filePathCallback != null) {
                LiveRoomRecordNewActivity.this.filePathCallback.onReceiveValue(null);
            }
            LiveRoomRecordNewActivity.this.filePathCallback = filePathCallback;

            // Returning true tells WebView that the app has taken the callback and will answer it.
            return true;
        }
    }

    /* ************************************************************************
     * Private: 回调JS
     * *************************************************************************
     */
    private void callJs(String methodName, String jsonResult) {
        // Names that UrlUtils.isJsFunctionName rejects are dropped, and no script runs for them.
        if (!UrlUtils.isJsFunctionName(methodName)) {
            return;
        }
        String jsStr;
        // The JSON is inserted unquoted as the call's argument: name "cb" with {"a":1} gives
        // javascript:cb({"a":1}); and a null result gives javascript:cb();.
        if (jsonResult != null) {
            jsStr = "javascript:" + methodName + "(" + jsonResult + ");";
        } else {
            jsStr = "javascript:" + methodName + "();";
        }
        this.webView.loadUrl(jsStr);
    }

    private String getCallbackName(Map<String, String> params) {
        String back = "";
        // A null map or a missing callback entry yields an empty name, and callJs's name check
        // then decides whether anything runs.
        if (params != null && params.containsKey(CALLBACK_KEY)) {
            back = params.get(CALLBACK_KEY);
        }

        return back;
    }

    private String buildUserInfoJson() {
        WebViewUserInfo userInfo = new WebViewUserInfo();

        // Language, client language, report channel and guid come from the utils SystemUtil
        // written out in full, while the app version comes from the imported core.util SystemUtil.
        userInfo.setLang(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
        userInfo.setVersion("1.0");
        // Every profile field rereads UserMgr's current user info, so the JSON reflects the user
        // as of this call.
        userInfo.setUid(UserMgr.getInstance().getUserInfo().userId);
        userInfo.setUdbUserId(UserMgr.getInstance().getUdbUserId());
        userInfo.setAppId("YOUR_APP_ID");
        userInfo.setBizToken(UdbApi.getToken());
        userInfo.setClang(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
        userInfo.setNickName(UserMgr.getInstance().getUserInfo().nickName);
        userInfo.setCountry(LanguageProperties.language.getCountryCode());
        userInfo.setAppVersion(SystemUtil.getAppVersion());
        userInfo.setJsApiVersion(1);
        userInfo.setAvatarUrl(UserMgr.getInstance().getUserInfo().avatarUrl);
        userInfo.setSex(UserMgr.getInstance().getUserInfo().sex);
        // Date(long) reads birthday as milliseconds since the epoch.
        userInfo.setBirthday(new Date(UserMgr.getInstance().getUserInfo().birthday));

        userInfo.setUa(com.dallevex.nimogameassist.utils.SystemUtil.getReportChannel());
        userInfo.setGuid(com.dallevex.nimogameassist.utils.SystemUtil.getNsLaunchValue());
        userInfo.setMid(LiveStaticsicsSdk.getMid(App.getContext()));
        return userInfo.toJsonString();
    }

    /* ************************************************************************
     * Custom act api
     * *************************************************************************
     */
    @JsApi("nimo://huya.calnorel.com/get_user_info")
    public void getUserInfo(Map<String, String> params) {

        // 1 获取userInfo
        String userInfoJs = buildUserInfoJson();
        // 2 回调js
        callJs(getCallbackName(params), userInfoJs);
    }

    /**
     * Behaves exactly like get_user_info: it builds the same profile JSON and calls back the named
     * function.
     */
    @JsApi("nimo://huya.calnorel.com/login")
    public void login(Map<String, String> params) {

        // 1 获取userInfo
        String userInfoJs = buildUserInfoJson();
        // 2 回调js
        callJs(getCallbackName(params), userInfoJs);
    }

    @JsApi("nimo://huya.calnorel.com/close_window")
    public void closeWindow(Map<String, String> params) {
    }
}
