/*
 * Shows a bottom-anchored, full-width dialog holding an Html5WebView that loads
 * BaseConstant.WEEK_DIAMOND_URL with language parameters added. Navigations to bridge URLs go to a
 * JsBridge initialised with this dialog. Its @JsApi methods answer the page with user info or
 * live-room info, close the dialog, open an in-app browser or show toasts. Replies reach the page
 * by loading a javascript: URL that calls the function named in the request's callback parameter.
 * initView fixes the order: window setup, layout, close button and status manager, then bridge,
 * web view clients, user agent and page load.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.live.H5LivingRoomInfo;
import com.dallevex.nimogameassist.bean.webview.WebViewUserInfo;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.jsinterface.JsApi;
import com.dallevex.nimogameassist.jsinterface.JsBridge;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.livesetting.ShowTimeConfigProperty;
import com.dallevex.nimogameassist.live.web.UrlUtils;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.PushWebActivity;
import com.dallevex.nimogameassist.ui.commission.Html5WebView;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomInfoManager;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Map;

public class ShowWeekDialog extends BaseDialog {

    private ImageView closeButton;

    private Html5WebView webView;

    /**
     * File-chooser callbacks stored by XHSWebChromeClient. The multi-file callback is replaced on
     * each new chooser request.
     */
    private ValueCallback<Uri> fileCallback;

    private ValueCallback<Uri[]> fileCallbackMulti;

    /**
     * Driven with numeric states: 3 when loading starts, 0 when the page asks for user info, and 2
     * when about:blank finishes loading.
     */
    private DataStatusManager statusManager;

    private JsBridge jsBridge;

    /**
     * Set in initJsBridge and appended to the WebView user agent in loadPage, so it stays null
     * until the bridge has been initialised.
     */
    private String userAgentSuffix;

    private DataStatusManager.IDataStatusChangeListener statusListener;

    /**
     * Request parameter that holds the name of the JavaScript function receiving a reply.
     */
    public static final String CALLBACK_KEY = "callback";

    public ShowWeekDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, R.style.br_rankingDialog, dialogInfo);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getWindow() != null) {
            // requestFeature has to come before setContentView below, because Android rejects it
            // once content has been added.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // Anchors the dialog at bottom centre; with zero decor padding and MATCH_PARENT width
            // it spans edge to edge, while its height is left unchanged.
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
        }
        setContentView(R.layout.br_show_week_dialog);
        closeButton = (ImageView) findViewById(R.id.show_week_close);
        webView = (Html5WebView) findViewById(R.id.show_week_h5);
        applyWindowParams();
        loadPage();
    }

    private void applyWindowParams() {
        // Both callbacks are empty, so status changes and retry taps trigger nothing beyond what
        // DataStatusManager does itself.
        statusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int weekStatus) {

            }

            @Override
            public void onRetryClick(View view) {

            }
        };
        // Wraps the push_share_web_data view; loadPage and the web view client switch its state.
        statusManager = new DataStatusManager(findViewById(R.id.push_share_web_data), statusListener);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void loadPage() {
        // initJsBridge must run first. It sets userAgentSuffix, which is appended just below, and
        // jsBridge, which the web view client dispatches to.
        initJsBridge();
        setupWebView();
        // The user agent becomes the default string, a semicolon, and the suffix, for example
        // "<default UA>;<prefix>-<versionName>".
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + ";" + userAgentSuffix);
        final String url = getHomeUrl();
        statusManager.setState(3);
        // A bridge URL is dispatched to the handlers instead of being loaded; any other URL is
        // loaded in the WebView.
        if (JsBridge.isNimoUrl(url)) {
            jsBridge.dispatch(url);
        } else {
            webView.loadUrl(url);
        }
        LogUtils.b(" huehn starRankingDialog url setWebChromeClient: " + url);
        webView.loadUrl(getHomeUrl());
    }

    private void setupWebView() {
        // Returning true means the app has handled the navigation itself; returning false lets the
        // WebView load the URL normally.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.b("huehn shouldOverrideUrlLoading url : " + url);
                if (JsBridge.isNimoUrl(url)) {
                    jsBridge.dispatch(url);
                    // The user-info request also switches the status view to state 0.
                    if (url.startsWith("nimo://huya.calnorel.com/get_user_info")) {
                        statusManager.setState(0);
                    }
                } else {
                    int type;
                    try {
                        // Links containing this fixed prefix are swallowed: true is returned and
                        // nothing loads.
                        if (url.indexOf("https://streamapp.onelink.example") != -1) {
                            return true;
                        }
                        // Any other scheme is swallowed as well. For example, a market: or intent:
                        // link is neither loaded nor opened.
                        if (!url.startsWith("https://") && !url.startsWith("http://") && !url.startsWith("about")) {
                            return true;
                        }
                        // getHitTestResult can throw, and in that case the WebView is left to load
                        // the URL itself.
                        type = view.getHitTestResult().getType();
                    } catch (Exception e) {
                        return false;
                    }
                    // Type 0 is HitTestResult.UNKNOWN_TYPE. Those navigations are left to the
                    // WebView, while every other type is loaded explicitly through loadUrl.
                    if (type == 0) {
                        return false;
                    }
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only a finished about:blank moves the status view to state 2; other pages leave
                // the state as it was.
                if (url.equalsIgnoreCase("about:blank")) {
                    statusManager.setState(2);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        webView.setWebChromeClient(new XHSWebChromeClient());
    }

    public class XHSWebChromeClient extends WebChromeClient {

        /**
         * Stores the single-file upload callback; nothing is picked or returned here.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            fileCallback = uploadMsg;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePath,
                                         FileChooserParams fileChooserParams) {
            // A pending earlier request is answered with null, which cancels it, before the new
            // callback is kept. Returning true claims the chooser request.
            if (fileCallbackMulti != null) {
                fileCallbackMulti.onReceiveValue(null);
            }
            fileCallbackMulti = filePath;

            return true;
        }
    }


    private void initJsBridge() {
        // The suffix is a fixed prefix plus the app's version name. init(this) hands this dialog,
        // and so its @JsApi methods, to the bridge.
        userAgentSuffix = "nimostreamer-" + SystemUtil.getVersionName();
        jsBridge = new JsBridge();
        jsBridge.init(this);
    }

    private String getHomeUrl() {
        // Also the reference origin for isHomeOriginPage, so changing it changes which pages may
        // read user info.
        return UrlUtils.appendLangParams(BaseConstant.WEEK_DIAMOND_URL);
    }

    /**
     * Returns the callback function name from the request. It returns an empty string when params
     * is null or has no callback key.
     */
    private String getCallbackName(Map<String, String> params) {
        if (params != null && params.containsKey(CALLBACK_KEY)) {
            return params.get(CALLBACK_KEY);
        }
        return "";
    }

    private void executeJs(String cmd, String params) {
        // Names rejected by UrlUtils.isJsFunctionName are dropped silently, so no reply is sent.
        if (!UrlUtils.isJsFunctionName(cmd)) {
            return;
        }
        String url = "javascript:";
        if (params != null) {
            // Example: cmd onUser with params {"uid":1} gives javascript:onUser({"uid":1}); while
            // null params give javascript:onUser();.
            url += cmd + "(" + params + ");";
        } else {
            url += cmd + "();";
        }
        try {
            if (webView != null) {
                webView.loadUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same javascript: URL format as executeJs. Its caller, appGetLivingRoomInfo,
     * requires only a non-empty name.
     */
    private void executeJsCallback(String cmd, String params) {
        String url = "javascript:";
        if (params != null) {
            url += cmd + "(" + params + ");";
        } else {
            url += cmd + "();";
        }
        LogUtils.b("huehn DefaultJsCallBack executeJsCallback 2 : " + url);
        try {
            if (webView != null) {
                webView.loadUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Answers only when the page currently shown has the same origin as the home URL; otherwise no
     * callback runs. The reply passes the user-info JSON as the callback's argument.
     */
    @JsApi("nimo://huya.calnorel.com/get_user_info")
    public void getUserInfo(Map<String, String> params) {
        if (!isHomeOriginPage()) {
            return;
        }
        executeJs(getCallbackName(params), buildUserInfoJson());
    }

    private boolean isHomeOriginPage() {
        return webView != null && UrlUtils.isSameOrigin(webView.getUrl(), getHomeUrl());
    }

    @JsApi("nimo://huya.calnorel.com/get_liveroom_info")
    public void appGetLivingRoomInfo(Map<String, String> params) {
        // Exceptions from building or encoding are printed and swallowed, so the page simply gets
        // no reply.
        try {
            String cmd = getCallbackName(params);
            String json = buildLiveRoomInfoJson();
            LogUtils.b("huehn DefaultJsCallBack get_liveroom_info str : " + json);
            if (cmd != null && !cmd.isEmpty()) {
                // The JSON is URL-encoded as UTF-8 before it goes into the call. For example, a
                // space becomes + and braces become %7B and %7D.
                executeJsCallback(cmd, URLEncoder.encode(json, "utf-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JsApi("nimo://huya.calnorel.com/close_window")
    public void closeWindow(Map<String, String> params) {
        LogUtils.b("huehn closeWindow");
        // Closing from the page goes through dismiss, the same path as the close button.
        dismiss();
    }

    @JsApi("nimo://huya.calnorel.com/inner_browser")
    public void skipLoadUrl(Map<String, String> params) {
        if (params == null) return;
        String url = params.get("url");
        // Opens the url in PushWebActivity with an empty title; a missing or empty url does
        // nothing.
        if (url != null && url.length() > 0) {
            PushWebActivity.start(getContext(), "", url);
        }
    }

    @JsApi("nimo://huya.calnorel.com/toast")
    public void toast(Map<String, String> params) {
        String content = params.get("content");
        String time_length = params.get("time_length");
        if (content != null && content.length() > 0) {
            try {
                // Content arrives URL-encoded; if decoding fails, the raw text is still shown.
                content = URLDecoder.decode(content, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ToastHelper.showShortText(content);
        }
    }

    /**
     * Gathers ids, nickname, avatar, access token, languages and app and JS API versions into a
     * WebViewUserInfo, then serialises it. The values come from UserMgr and the system helpers.
     */
    private String buildUserInfoJson() {
        WebViewUserInfo userInfo = new WebViewUserInfo();
        userInfo.setLang(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
        userInfo.setVersion("1.0");
        userInfo.setUid(UserMgr.getInstance().getUserId());
        userInfo.setUdbUserId(UserMgr.getInstance().getUdbUserId());
        userInfo.setAppId("YOUR_APP_ID");
        userInfo.setBizToken(UserMgr.getInstance().getAccessToken());
        userInfo.setClang(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
        userInfo.setNickName(UserMgr.getInstance().getNickName());
        userInfo.setCountry(LanguageProperties.language.get());
        userInfo.setAppVersion(SystemUtil.getVersionName());
        userInfo.setJsApiVersion(13);
        userInfo.setAvatarUrl(UserMgr.getInstance().getAvatarUrl());
        userInfo.setSex(UserMgr.getInstance().getUserInfo().sex);
        // The Date constructor treats the stored birthday as milliseconds since the epoch.
        userInfo.setBirthday(new Date(UserMgr.getInstance().getUserInfo().birthday));
        userInfo.setUa(com.dallevex.nimogameassist.utils.SystemUtil.getReportChannel());
        userInfo.setGuid(com.dallevex.nimogameassist.utils.SystemUtil.getNsLaunchValue());
        userInfo.setMid(LiveStaticsicsSdk.getMid(App.getContext()));

        return userInfo.toJsonString();
    }

    private String buildLiveRoomInfoJson() {
        try {
            H5LivingRoomInfo liveRoomInfo = new H5LivingRoomInfo();
            // Room id comes from Properties.timestamp and business type from Properties.level; the
            // level also picks where game id and name are read.
            liveRoomInfo.setRoomid(Properties.timestamp.get());
            liveRoomInfo.setAnchorid(UserMgr.getInstance().getUdbUserId());
            liveRoomInfo.setBusinessType(Properties.level.get());
            liveRoomInfo.setLcid(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
            LiveConfigProperties.LabelData labelData = null;
            // Level 1 takes label data from the last channel. Level 2 takes it from
            // ShowTimeConfigProperty when both its instance and its config model exist. Any other
            // level leaves game id and name unset.
            if (Properties.level.get().intValue() == 1) {
                labelData = LiveConfigProperties.getLastChannelLabelData();
                LogUtils.b("huehn DefaultJsCallBack getLiveRoomInfo businessType GAME_BUSINESS_TYPE");
            } else if (Properties.level.get().intValue() == 2) {
                if (ShowTimeConfigProperty.getInstance() != null && ShowTimeConfigProperty.getInstance().getConfigModel() != null) {
                    labelData = ShowTimeConfigProperty.getInstance().getConfigModel().getLabelData();
                }
                LogUtils.b("huehn DefaultJsCallBack getLiveRoomInfo businessType SHOW_BUSINESS_TYPE");
            }

            if (labelData != null) {
                liveRoomInfo.setGameid(labelData.getGameId());
                liveRoomInfo.setRoomTypeName(labelData.getGameName());
            }
            liveRoomInfo.setRoomTheme(LiveConfigProperties.getLastLiveName());
            liveRoomInfo.setPresenterLinking(LiveRoomInfoManager.getInstance().isLinked());
            return liveRoomInfo.toJsonString();
        } catch (Exception e) {
            // Any exception falls back to a placeholder with -1 ids and business type, empty
            // strings and no link, keeping only the anchor id. If that also fails, an empty string
            // is returned.
            try {
                H5LivingRoomInfo liveRoomInfo = new H5LivingRoomInfo();
                liveRoomInfo.setRoomid(-1L);
                liveRoomInfo.setAnchorid(UserMgr.getInstance().getUdbUserId());
                liveRoomInfo.setBusinessType(-1);
                liveRoomInfo.setRoomTypeName("");
                liveRoomInfo.setLcid("");
                liveRoomInfo.setGameid(-1L);
                liveRoomInfo.setRoomTheme("");
                liveRoomInfo.setPresenterLinking(false);
                e.printStackTrace();
                return liveRoomInfo.toJsonString();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return "";
        }
    }
}
