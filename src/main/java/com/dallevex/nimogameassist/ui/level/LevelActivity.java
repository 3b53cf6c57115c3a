/*
 * Shows a fixed level page in a WebView and lets the page call back into the app through a
 * JsBridge. Addresses the bridge recognises are passed to jsBridge.dispatch, and the @JsApi
 * methods here carry such nimo addresses. Those methods can return user data to the page, open a
 * settings screen or open a link outside the app. The url field holds the home page and is shared
 * by the first load, the retry button and the origin check. Page progress is reported to
 * dataStatusManager as numeric states.
 */
package com.dallevex.nimogameassist.ui.level;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.dallevex.nimogameassist.ui.livesetting.LiveSettingActivity;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.net.URLDecoder;
import java.util.Date;
import java.util.Map;

public class LevelActivity extends BaseAppCompatActivity {
    private WebView webView;
    private ImageView backButton;
    /**
     * Home page address, set in initViews. The retry handler reloads it, and isHomeOriginPage
     * compares the current page against it.
     */
    private String url;
    private String userAgentSuffix;
    private JsBridge jsBridge;
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    private String shareUrl;
    /**
     * Parameter name that getCallbackName reads to find the JavaScript function to call.
     */
    private static final String CALLBACK_KEY = "callback";

    private ValueCallback<Uri> uploadMessage;  // openFileChooser 的回调
    private ValueCallback<Uri[]> filePathCallback; // onShowFileChooser 的回调

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bridge and user agent are set up before the views because initViews reads both. In
        // the other order the agent would end in the text "null" and any dispatch would hit a null
        // jsBridge.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_level);
        initUserAgentAndBridge();
        initViews();
    }

    /* 初始化View */
    private void initViews() {
        webView = findViewById(R.id.level_webview);
        backButton = findViewById(R.id.level_customer_back);
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int currentStatus) {

            }

            @Override
            public void onRetryClick(View view) {
                // Retry always reloads the home url, not whatever page failed.
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                    LogUtils.b(" tracer aboutWebViewActivity onNetWorkErrorRetry url : " + url);
                }
            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.push_share_web_data), dataStatusListener);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // setMixedContentMode exists only from API 21 (Lollipop), so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            LogUtils.b("tracer NormalTextWebViewActivity Build.VERSION.SDK_INT :  " + Build.VERSION.SDK_INT + "    Build.VERSION_CODES.LOLLIPOP : " + Build.VERSION_CODES.LOLLIPOP);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        //设置适应Html5 的一些方法
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        //增加userAgent特定标志
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + ";" + userAgentSuffix);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Bridge addresses never load as pages. Every other URL is either handed to
                // another app, left to the WebView (return false) or loaded here (return true).
                if (JsBridge.isNimoUrl(url)) {
                    jsBridge.dispatch(url);
                } else {
                    try {
                        if (url.indexOf("https://app.onelink.example") != -1 || (!url.startsWith("https://") && !url.startsWith("http://") && !url.startsWith("about"))) {
                            Intent showIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(showIntent);
                            return true;
                        } else {
                            // Hit type 0 is WebView.HitTestResult.UNKNOWN_TYPE. Any other type
                            // falls through to the explicit loadUrl below.
                            if (view.getHitTestResult().getType() == 0) {
                                //未知点击类型交给webview处理
                                return false;
                            }
                        }
                    } catch (Exception ignored) {
                        // Any failure, such as no app being able to handle the intent, returns
                        // false so the WebView tries the URL itself.
                        return false;
                    }
                    view.loadUrl(url);
                }
                LogUtils.b(" tracer aboutWebViewActivity url WebViewClient: " + url);
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A blank page sets state 2 and any other finished page sets state 0.
                if (url.equalsIgnoreCase("about:blank")) {
                    dataStatusManager.setState(2);
                } else {
                    dataStatusManager.setState(0);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.setWebChromeClient(new XHSWebChromeClient());

        // If the constant is null nothing loads, and the state is never set to 3.
        url = BaseConstant.ANCHOR_LEVEL_URL;
        if (url != null) {
            dataStatusManager.setState(3);
            if (JsBridge.isNimoUrl(url)) {
                jsBridge.dispatch(url);
            } else {
                webView.loadUrl(url);
            }
            LogUtils.b(" tracer aboutWebViewActivity url setWebChromeClient: " + url);
        }
    }

    private void initUserAgentAndBridge() {
        // For version "2.3.0" the suffix is "nimostreamer-2.3.0". initViews appends it to the
        // default agent after a ";".
        userAgentSuffix = "nimostreamer-" + SystemUtil.getVersionName();
        jsBridge = new JsBridge();
        jsBridge.init(this);
    }

    @JsApi("nimo://huya.calnorel.com/get_user_info")
    public void getUserInfo(Map<String, String> params) {
        // Sends nothing, not even a callback, unless the current page has the same origin as the
        // home url. This also covers the case where webView is already null.
        if (!isHomeOriginPage()) {
            return;
        }
        // A missing callback key gives "", and invokeJsCallback's name check then decides whether
        // anything runs.
        String callBackName = getCallbackName(params);
        String userInfo = buildUserInfoJson();
        invokeJsCallback(callBackName, userInfo);
    }

    private boolean isHomeOriginPage() {
        return webView != null && UrlUtils.isSameOrigin(webView.getUrl(), url);
    }

    @JsApi("nimo://huya.calnorel.com/send_bussiness_msg")
    public void sendBussinessMsg(Map<String, String> params) {
        if (params == null) {
            return;
        }
        // A null or empty messageId is ignored.
        String messageId = params.get("messageId");
        if (TextUtils.isEmpty(messageId)) {
            return;
        }

        try {
            // Only id "1007" does anything. It opens LiveSettingActivity and closes this screen,
            // and other ids are ignored.
            if ("1007".equals(messageId)) {
                startActivity(new Intent(this, LiveSettingActivity.class));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JsApi("nimo://huya.calnorel.com/web_browser")
    public void skipBrowserUrl(Map<String, String> params) {
        if (params == null) {
            return;
        }
        String url = params.get("url");
        if (url != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri contentUrl = Uri.parse(URLDecoder.decode(url, "utf-8"));
                intent.setData(contentUrl);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns "" when params is null or has no callback key. A key mapped to null returns null.
     */
    private String getCallbackName(Map<String, String> params) {
        if (params != null && params.containsKey(CALLBACK_KEY)) {
            return params.get(CALLBACK_KEY);
        } else {
            return "";
        }
    }

    private void invokeJsCallback(String callBackName, String json) {
        // The name must pass UrlUtils.isJsFunctionName. The json goes into the script unchanged as
        // the argument, so name "cb" with "{...}" becomes "javascript:cb({...});".
        if (!UrlUtils.isJsFunctionName(callBackName)) {
            return;
        }
        String jsUrl;
        if (json != null) {
            jsUrl = "javascript:" + callBackName + "(" + json + ");";
        } else {
            jsUrl = "javascript:" + callBackName + "();";
        }
        webView.loadUrl(jsUrl);
    }

    private String buildUserInfoJson() {
        // Gathers fields from UserMgr, system utilities and the statistics SDK, then serialises
        // them with toJsonString for getUserInfo.
        WebViewUserInfo webViewUserInfo = new WebViewUserInfo();
        webViewUserInfo.setLang(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
        // Version "1.0", app id "1005" and JS API version 12 are fixed values and do not come from
        // the user.
        webViewUserInfo.setVersion("1.0");
        webViewUserInfo.setUid(UserMgr.getInstance().getUserId());
        webViewUserInfo.setUdbUserId(UserMgr.getInstance().getUdbUserId());
        webViewUserInfo.setAppId("1005");
        webViewUserInfo.setBizToken(UserMgr.getInstance().getAccessToken());
        webViewUserInfo.setClang(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
        webViewUserInfo.setNickName(UserMgr.getInstance().getNickName());
        webViewUserInfo.setCountry(LanguageProperties.language.getCountry());
        webViewUserInfo.setAppVersion(SystemUtil.getVersionName());
        webViewUserInfo.setJsApiVersion(12);
        webViewUserInfo.setAvatarUrl(UserMgr.getInstance().getAvatarUrl());
        // With no user info, sex defaults to 1 and birthday to 0, which becomes the epoch start as
        // a Date.
        int sex = 1;
        if (UserMgr.getInstance().getUserInfo() != null) {
            sex = UserMgr.getInstance().getUserInfo().sex;
        }
        webViewUserInfo.setSex(sex);
        long birthdayLong = 0;
        if (UserMgr.getInstance().getUserInfo() != null) {
            birthdayLong = UserMgr.getInstance().getUserInfo().birthday;
        }
        webViewUserInfo.setBirthday(new Date(birthdayLong));
        webViewUserInfo.setUa(com.dallevex.nimogameassist.utils.SystemUtil.getReportChannel());
        webViewUserInfo.setGuid(com.dallevex.nimogameassist.utils.SystemUtil.getNsLaunchValue());
        webViewUserInfo.setMid(LiveStaticsicsSdk.a(App.getContext()));
        return webViewUserInfo.toJsonString();
    }

    @Override
    protected void onDestroy() {
        // Teardown blanks the content and clears history, then detaches the view from its parent
        // before destroy. The field is nulled last so later checks such as isHomeOriginPage and
        // the retry handler see null.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Stores the file-chooser callbacks the page supplies in the activity's fields.
     */
    public class XHSWebChromeClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An earlier callback still waiting is completed with null before it is replaced, so
            // at most one stays pending. Returning true tells the WebView the app is handling the
            // request.
            if (LevelActivity.this.filePathCallback != null) {
                LevelActivity.this.filePathCallback.onReceiveValue(null);
            }
            LevelActivity.this.filePathCallback = filePathCallback;
            return true;
        }
    }
}
