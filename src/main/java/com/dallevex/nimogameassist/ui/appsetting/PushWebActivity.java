/*
 * Hosts a WebView page whose URL, title, share flag and update key arrive in a Bundle built by the
 * static start overloads. onCreate must call parseIntent, then initJsBridge, then
 * markActivityCalled: the view setup reads the parsed url, title and share flag, and the
 * user-agent suffix that initJsBridge sets. Navigations to bridge URLs go to a JsBridge that holds
 * this activity and its @JsApi handlers. Those handlers can return user info to the page through
 * an injected javascript: call, open URLs inside or outside the app, show toasts or enable
 * sharing. A static DestoryListener set before launch is told when the page finishes or when a
 * login-success event arrives over EventBus.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.splash.FlashData;
import com.dallevex.nimogameassist.bean.webview.WebViewUserInfo;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.ShareChoiseDialog;
import com.dallevex.nimogameassist.jsinterface.JsApi;
import com.dallevex.nimogameassist.jsinterface.JsBridge;
import com.dallevex.nimogameassist.live.web.ShareData;
import com.dallevex.nimogameassist.live.web.UrlUtils;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.pushwebevent.DiscordAuthSuccess;
import com.dallevex.nimogameassist.ui.commission.Html5WebView;
import com.dallevex.nimogameassist.ui.login.LoginAndThirdActivity;
import com.dallevex.nimogameassist.utils.SharedUtils;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 可分享的网页的activity
 */
public class PushWebActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private Html5WebView webView;
    private String url;
    /**
     * Static, so it is shared by every instance: a start overload sets it before launch, and
     * onPause clears it once the finish has been reported. The overloads without a listener leave
     * any earlier value in place.
     */
    private static DestoryListener destroyListener;
    private ImageView backButton;
    private ImageView shareButton;
    private TextView titleText;
    private DataStatusManager dataStatusManager;
    private Bundle webContentBundle;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    public static final String CALLBACK_KEY = "callback";
    public static final String WEB_URL_KEY = "web_url";
    public static final String WEB_TITLE_KEY = "web_title";
    public static final String WEB_UPDATE_DATA_KEY = "web_update_data_key";
    public static final String WEB_SHOW_SHARE_KEY = "web_show_shared_key";
    public static final String UPDATE_NIME_DATA_KEY = "update_nime_data_key";
    public static final String FLASH_DATA_KEY = "flash_data";
    private String title;
    /**
     * Compared with UPDATE_NIME_DATA_KEY in onDestroy; the start overloads store "" instead of
     * null.
     */
    private String updateDataKeyValue;
    public static final String WEB_CONTENT_KEY = "web_content";
    private ValueCallback<Uri> fileCallback;
    /**
     * Null until the page calls show_share_btn; it decides whether the share button opens a dialog
     * or shares the plain url.
     */
    private ShareData shareData;
    public static final int REQUEST_TYPE_CONTENT = 3;
    /**
     * Pending file-chooser callback; a newer chooser request first answers this one with null.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    /**
     * Stays true when the extras carry no WEB_SHOW_SHARE_KEY.
     */
    private boolean showShareButton = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the layout cannot be inflated, the error is logged and the activity finishes before
        // registering with EventBus or loading anything, so webView stays null for onDestroy.
        try {
            setContentView(R.layout.br_activity_push_share_web);
        } catch (Exception exception) {
            KLog.error("webView Exception", Log.getStackTraceString(exception));
            finish();
            return;
        }
        // Registration lets onEventMainThread receive login-success events; onDestroy unregisters.
        EventBusUtil.register(this);
        parseIntent();
        initJsBridge();
        markActivityCalled();
    }

    /**
     * Without WEB_CONTENT_KEY, url stays null and markActivityCalled loads nothing. A missing or
     * empty url becomes "". An empty title stays null, so onPageFinished takes the page's own
     * title.
     */
    private void parseIntent() {
        if (getIntent() != null && getIntent().hasExtra(WEB_CONTENT_KEY)) {
            webContentBundle = getIntent().getBundleExtra(WEB_CONTENT_KEY);
            if (!TextUtils.isEmpty(webContentBundle.getString(WEB_URL_KEY))) {
                url = webContentBundle.getString(WEB_URL_KEY);
            } else {
                url = "";
            }
            if (!TextUtils.isEmpty(webContentBundle.getString(WEB_TITLE_KEY))) {
                title = webContentBundle.getString(WEB_TITLE_KEY);
            }
            updateDataKeyValue = webContentBundle.getString(WEB_UPDATE_DATA_KEY);
            showShareButton = webContentBundle.getBoolean(WEB_SHOW_SHARE_KEY,true);
        }
    }

    @Override
    protected void onPause() {
        // Reports the finish from onPause rather than onDestroy, and nulls the static listener so
        // it fires only once.
        if (isFinishing() && destroyListener != null) {
            destroyListener.onActivityFinish();
            destroyListener = null;
        }
        super.onPause();
    }

    /**
     * Binds the views, wires the buttons and status view, configures the WebView and starts the
     * first load from the parsed url.
     */
    private void markActivityCalled() {
        webView = (Html5WebView) findViewById(R.id.push_share_web_view);
        backButton = (ImageView) findViewById(R.id.push_share_web_back);
        shareButton = (ImageView) findViewById(R.id.push_web_share);
        titleText = (TextView) findViewById(R.id.push_share_web_title_text);
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        findViewById(R.id.customer_online_close).setOnClickListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back button walks the page history first and closes the activity only
                // when there is nothing left to go back to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        // shareData is assigned only by showShareBtn, which the page calls later, so here the
        // button always starts GONE; showShareBtn makes it visible.
        if (showShareButton && shareData != null) {
            shareButton.setVisibility(View.VISIBLE);
        } else {
            shareButton.setVisibility(View.GONE);
        }

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without page-supplied share data the raw url is shared as text; with it, the
                // share-choice dialog is shown.
                if (!TextUtils.isEmpty(url) && shareData==null) {
                    SharedUtils.shareText(url);
                } else if (shareData != null) {
                    showShareDialog();
                }
            }
        });
        // Retry reloads the url from the intent, not the page that failed.
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onRetryClick(View view) {
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                    LogUtils.b(" jdoe aboutWebViewActivity onNetWorkErrorRetry url : " + url);
                }
            }

            @Override
            public void onStatusChanged(int newStatus) {

            }
        };
        // The status view holds state 3 before the first load, then 0 or 2 after each finished
        // page, depending on whether that page is about:blank.
        dataStatusManager = new DataStatusManager(findViewById(R.id.push_share_web_data), dataStatusListener);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.b("jdoe NormalTextWebViewActivity Build.VERSION.SDK_INT :  " + Build.VERSION.SDK_INT +
                    "    Build.VERSION_CODES.LOLLIPOP : " + Build.VERSION_CODES.LOLLIPOP);
            // Lets HTTPS pages load some HTTP subresources on Lollipop and later.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The suffix comes from initJsBridge, e.g. "<default agent>;nimostreamer-<app version>",
        // so initJsBridge must run first or the agent ends in ";null".
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + ";" + userAgentSuffix);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("TAAA", " jdoe shouldOverrideUrlLoading url WebViewClient: " + url);
                if (JsBridge.isJsBridgeUrl(url)) {
                    jsBridge.handleUrl(url);
                } else {
                    try {
                        // App links and non-web schemes are handed to an external handler
                        if (url.indexOf("https://onelink.example") != -1 ||
                                !(url.startsWith("https://") || url.startsWith("http://") || url.startsWith("about"))) {
                            // startActivity throws when no app handles the URI; the catch below
                            // swallows that and still reports the URL as handled.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } else {
                            final WebView.HitTestResult hitTestResult = view.getHitTestResult();
                            if (hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                                return false;
                            }
                        }
                    } catch (Exception e) {
                        return true;
                    }
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A title passed at launch always wins over the page title.
                if (title == null && titleText != null) {
                    if (view.getTitle() != null) {
                        titleText.setText(view.getTitle());
                    }
                }

                // A blank page counts as a failed load and gets state 2; any other page gets state
                // 0.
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

        // The custom chrome client keeps the file-chooser callbacks on this activity.
        webView.setWebChromeClient(new XHSWebChromeClient());


        // An initial bridge URL is dispatched to the handlers instead of being loaded; an empty
        // url is passed to loadUrl as is.
        if (url != null) {
            dataStatusManager.setState(3);
            if (JsBridge.isJsBridgeUrl(url)) {
                jsBridge.handleUrl(url);
            } else {
                webView.loadUrl(url);
            }
            LogUtils.b(" jdoe aboutWebViewActivity url setWebChromeClient: " + url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.customer_online_close) {
            finish();
        }
    }

    private JsBridge jsBridge;

    private void initJsBridge() {
        userAgentSuffix = "nimostreamer-" + SystemUtil.getAppVersion();
        jsBridge = new JsBridge();
        jsBridge.register(this);
    }

    private String userAgentSuffix;


    @Override
    protected void onDestroy() {
        // Activities launched with UPDATE_NIME_DATA_KEY ask the mine screen to refresh as they are
        // destroyed.
        if (updateDataKeyValue != null && updateDataKeyValue.equals(UPDATE_NIME_DATA_KEY)) {
            EventBusUtil.post(new MineActivity.UpdateDataEvent(true, true, true));
        }
        EventBusUtil.unregister(this);
        if (webView != null) {
            // Clears the content and history and detaches the view from its parent before destroy,
            // then drops the reference.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }


    /**
     * Returns "" when the page supplied no callback parameter.
     */
    private String getCallbackName(Map<String, String> query) {
        if (query != null && query.containsKey("callback")) {
            return query.get("callback");
        }
        return "";
    }

    /**
     * The name must pass UrlUtils.isJsFunctionName before it is injected. For example, methodName
     * "cb" with params {"a":1} loads "javascript:cb({"a":1});", and null params load
     * "javascript:cb();".
     */
    private void callJs(String methodName, String params) {
        if (!UrlUtils.isJsFunctionName(methodName)) {
            return;
        }
        String url = "javascript:";
        if (params != null) {
            url += methodName + "(" + params + ");";
        } else {
            url += methodName + "();";
        }

        webView.loadUrl(url);
    }

    /**
     * Replies to the page's callback with the user-info JSON, subject to the same-origin check in
     * invokeJsCallback.
     */
    @JsApi("nimo://huya.calnorel.com/get_user_info")
    public void getUserInfo(Map<String, String> query) {
        invokeJsCallback(getCallbackName(query));
    }

    /**
     * Tells EventBus subscribers that Discord authorisation finished; the query is not read.
     */
    @JsApi("nimo://huya.calnorel.com/discord_auth_success")
    public void discordAuthSuccess(Map<String, String> query) {
        EventBusUtil.post(new DiscordAuthSuccess(true, true));
    }

    @JsApi("nimo://huya.calnorel.com/close_window")
    public void closeWindow(Map<String, String> query) {
        finish();
    }

    /**
     * When logged out, opens the login screen with a FlashData that carries this page's title,
     * url, update key and share flag; the callback is not invoked in that branch. A later
     * login-success event finishes this activity.
     */
    @JsApi("nimo://huya.calnorel.com/login")
    public void login(Map<String, String> query) {
        String callback = getCallbackName(query);
        callJsAfterLogin(callback);
    }

    private void callJsAfterLogin(String callback) {
        if (!UserMgr.getInstance().isLoggedIn()) {
            LoginAndThirdActivity.startWithFlashData(this, new FlashData(title, url, updateDataKeyValue, showShareButton));
        } else {
            invokeJsCallback(callback);
        }
    }

    /**
     * Replies only while the WebView's current URL is same-origin with the launch url, as
     * UrlUtils.isSameOrigin judges it, so pages reached by navigation do not receive the user
     * token.
     */
    public void invokeJsCallback(String callback) {
        if (webView == null || !UrlUtils.isSameOrigin(webView.getUrl(), url)) {
            return;
        }
        String json = buildUserInfoJson();
        callJs(callback, json);
    }

    @JsApi("nimo://huya.calnorel.com/toast")
    public void toast(Map<String, String> query) {
        // The content is URL-decoded before display; if decoding throws, the raw text is shown. An
        // empty or missing content shows nothing.
        String content = query.get("content");
        String timeLength = query.get("time_length");
        if (content != null && content.length() > 0) {
            try {
                content = URLDecoder.decode(content, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            ToastHelper.showToast(content);
        }
    }

    /**
     * Decodes the url parameter and opens it in an external app; parse errors and a missing
     * handler are caught and printed.
     */
    @JsApi("nimo://huya.calnorel.com/web_browser")
    public void skipBrowserUrl(Map<String, String> query) {
        if (query == null) {
            return;
        }
        String url = query.get("url");
        if (url != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri contentUrl = Uri.parse(java.net.URLDecoder.decode(url, "utf-8"));
                intent.setData(contentUrl);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the decoded url in this WebView; an empty value is ignored and errors are dropped
     * silently.
     */
    @JsApi("nimo://huya.calnorel.com/inner_browser")
    public void skipLoadUrl(Map<String, String> query) {
        if (query == null) {
            return;
        }

        String url = query.get("url");
        try {
            if (url != null && url.length() > 0) {
                url = URLDecoder.decode(url, "utf-8");
                webView.loadUrl(url);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps the query parameters onto a ShareData; the button becomes visible only when the mapping
     * yields one.
     */
    @JsApi("nimo://huya.calnorel.com/show_share_btn")
    public void showShareBtn(Map<String, String> query) {
        LogUtils.b("jdoe PushWebActivity shareBtn");
        try {
            Object shareData = com.dallevex.nimogameassist.utils.SystemUtil.mapToObject(query, ShareData.class);
            if (shareData != null && shareData instanceof ShareData) {
                this.shareData = (ShareData) shareData;
                if (shareButton != null) {
                    shareButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows nothing unless the share data has a link. A missing image_url falls back to Uri.EMPTY,
     * and the dialog receives the content, the image, the link and the "web_activity" source tag.
     */
    protected void showShareDialog() {
        if (shareData != null && !TextUtils.isEmpty(shareData.link)) {
            LogUtils.b(shareData);
            Uri image_uri = Uri.EMPTY;
            try {
                image_uri = TextUtils.isEmpty(shareData.image_url) ? Uri.EMPTY : Uri.parse(shareData.image_url);
                DialogBuild.create(this).setDialogClass(ShareChoiseDialog.class, shareData.content,
                        "", image_uri, this,
                        shareData.link, "web_activity").show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 为url追加主题和语言参数
     *
     * @param url
     * @return
     */
    public static String appendAppParams(String url) {
        if (url == null) {
            return null;
        }
        if (url.lastIndexOf("?") == -1) {
            url = url + "?";
        }
        if(!url.contains("_theme=")){
            url = url + (url.endsWith("?") ? "" : "&") + "_theme=" + 1;
        }
        if (!url.contains("_lang=")) {
            return url + "&_lang=" + com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode();
        }
        return url;
    }

    /**
     * The overloads chain into the five-argument one. The four-argument form defaults the share
     * button to shown, and the listener form defaults it to hidden.
     */
    public static void start(Context context, String title, String url) {
        start(context, title, url, null);
    }

    public static void start(Context context, String title, String url, String updateDataKey, DestoryListener listener) {
        start(context, title, url, updateDataKey, false, listener);
    }

    public interface DestoryListener {
        void onActivityFinish();

        void onLoginSuccess();
    }

    public static void start(Context context, String title, String url, String updateDataKey, boolean showShareBtn,
                             DestoryListener listener) {
        // Stored in the static field before the activity exists, so an instance can reach it
        // later.
        destroyListener = listener;
        start(context, title, url, updateDataKey, showShareBtn);
    }

    public static void start(Context context, String title, String url, String updateDataKey) {
        start(context, title, url, updateDataKey, true);
    }

    //是否可以分享
    public static void start(Context context, String title, String url, String updateDataKey
            , boolean showShareBtn) {
        Intent intent = new Intent(context, PushWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(WEB_TITLE_KEY, title);
        bundle.putString(WEB_URL_KEY, url);
        bundle.putBoolean(WEB_SHOW_SHARE_KEY,showShareBtn);
        intent.putExtra(WEB_CONTENT_KEY, bundle);
        // A null update key is stored as "" so onDestroy's comparison never sees null.
        if (updateDataKey == null) {
            bundle.putString(WEB_UPDATE_DATA_KEY, "");
        } else {
            bundle.putString(WEB_UPDATE_DATA_KEY, updateDataKey);
        }
        context.startActivity(intent);
    }

    /**
     * When the user is logged out, the empty WebViewUserInfo is serialized as is. The birthday
     * value is passed to Date as milliseconds, and the language code fills both lang and clang.
     */
    private String buildUserInfoJson() {
        WebViewUserInfo info = new WebViewUserInfo();
        if (UserMgr.getInstance().isLoggedIn()) {
            info.setLang(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
            info.setVersion("1.0");
            info.setUid(UserMgr.getInstance().getUid());
            info.setUdbUserId(UserMgr.getInstance().getUdbUserId());
            info.setAppId("1005");
            info.setBizToken(UserMgr.getInstance().getAccessToken());
            info.setClang(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
            info.setNickName(UserMgr.getInstance().getNickName());
            info.setCountry(LanguageProperties.language.getCountryCode());
            info.setAppVersion(SystemUtil.getAppVersion());
            info.setJsApiVersion(3);
            info.setAvatarUrl(UserMgr.getInstance().getAvatarUrl());
            info.setSex(UserMgr.getInstance().getSex());
            info.setBirthday(new Date(UserMgr.getInstance().getBirthday()));
            info.setUa(com.dallevex.nimogameassist.utils.SystemUtil.getReportChannel());
            info.setGuid(com.dallevex.nimogameassist.utils.SystemUtil.getNsLaunchValue());
            info.setMid(LiveStaticsicsSdk.getMid(App.getContext()));
        }
        return info.toJsonString();
    }

    /**
     * A login started from a page ends the web flow: the activity finishes and the listener gets
     * onLoginSuccess. The later onPause reports onActivityFinish too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.LoginSuccessForWebView loginSuccessForWebView) {
        LogUtils.b("jdoe loginSuccessForWebView web finish");
        finish();
        if (destroyListener != null) {
            destroyListener.onLoginSuccess();
        }
    }


    /**
     * setUploadCallback is not an override; it only stores the callback in fileCallback.
     * onShowFileChooser keeps the newest callback in fileChooserCallback.
     */
    public class XHSWebChromeClient extends WebChromeClient {
        @SuppressWarnings("unused")
        public void setUploadCallback(ValueCallback<Uri> uploadCallback, String
                acceptType, String capture) {
            PushWebActivity.this.fileCallback = uploadCallback;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams
                fileChooserParams) {
            // Answers an earlier pending request with null before replacing it. Returning true
            // tells the WebView to wait for a value on the new callback.
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(null);
            }
            fileChooserCallback = filePathCallback;
            return true;
        }
    }


    // On the clan info page, back steps through the web history before closing
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the clan-info page, matched by its exact title string, changes key handling. There,
        // back goes through page history and then closes the activity; other pages and other keys
        // use the default behaviour.
        if (TextUtils.isEmpty(title) || !title.equals(getResources().getString(R.string.br_clan_info))) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
