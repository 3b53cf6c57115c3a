/*
 * Shows a ranking web page in a dialog, as a full-width bottom sheet in portrait or a full-height
 * right-hand panel in landscape. initView sets up the window and layout, wires the close button
 * and status view, then builds a ranking URL from the StarRanking data and loads it. The
 * WebViewClient sends URLs the bridge recognizes to JsBridge, which is initialized with this
 * dialog, whose annotated methods carry the bridge URLs they handle. getUserInfo answers the page
 * by running a named JavaScript callback with the user info, but only while the loaded page shares
 * the origin of the ranking base URL.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.openlive.StarRanking;
import com.dallevex.nimogameassist.bean.webview.WebViewUserInfo;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.jsinterface.JsApi;
import com.dallevex.nimogameassist.jsinterface.JsBridge;
import com.dallevex.nimogameassist.live.web.UrlUtils;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.commission.CornerHtml5WebView;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.util.Date;
import java.util.Map;

/**
 * 星榜
 */
public class StarRankingDialog extends BaseDialog {

    /**
     * Passed to Window.requestFeature; 1 is the value of Window.FEATURE_NO_TITLE, so the dialog
     * gets no title bar.
     */
    public static final int NO_TITLE_FEATURE = 1;


    private CornerHtml5WebView webView;
    private ImageView closeButton;
    private StarRanking starRanking;
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    /**
     * Stored by openFileChooser in the inner chrome client.
     */
    private ValueCallback<Uri> uploadMessage; // 表单的数据信息
    /**
     * Held by onShowFileChooser; a pending one is completed with null before being replaced.
     */
    private ValueCallback<Uri[]> filePathCallback; // 表单的数据信息


    private JsBridge jsBridge;
    /**
     * Appended after ";" to the WebView user agent; set in initJsBridge, which must run before the
     * user agent string is built.
     */
    private String userAgentSuffix;
    public static final String CALLBACK_KEY = "callback";


    /**
     * starRanking may be null, in which case loadRankingPage returns without loading anything.
     */
    public StarRankingDialog(Context context, DialogBuild.DialogInfo info, StarRanking starRanking) {
        super(context, R.style.br_rankingDialog, info);
        this.starRanking = starRanking;
    }

    @Override
    protected void initView() {
        super.initView();

        // Window features must be requested before setContentView below, or Android throws, so
        // both branches request them first.
        if (getWindow() != null) {
            if (getPortrait()) {
                getWindow().requestFeature(NO_TITLE_FEATURE);
                getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                getWindow().setAttributes(params);
            } else {
                getWindow().requestFeature(NO_TITLE_FEATURE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
                getWindow().setGravity(Gravity.RIGHT);
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                getWindow().setAttributes(params);
            }
        }

        // Each orientation has its own layout, but both must contain the close button, the web
        // view and the status container looked up next.
        setContentView(getPortrait() ? R.layout.br_star_ranking_dialog : R.layout.br_star_ranking_dialog_landscape );
        closeButton = findViewById(R.id.star_ranking_close);
        webView = findViewById(R.id.star_ranking_h5);
        // Must follow the findViewById calls, since it sets a listener on closeButton and wraps
        // the status container.
        applyWindowParams();
        loadRankingPage();

    }

    /**
     * 设置dialog层的逻辑事件
     */
    private void applyWindowParams() {
        // Both callbacks are empty, so tapping retry on the status view does nothing here.
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onRetryClick(View view) {

            }

            @Override
            public void onStatusChanged(int status) {
            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.push_share_web_data),
                dataStatusListener);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StarRankingDialog.this.dismiss();
            }
        });
    }



    private void loadRankingPage() {
        // With no ranking data the web view gets no client, no bridge and no URL.
        if(starRanking == null){
            return;
        }

        // Order matters: initJsBridge fills userAgentSuffix and jsBridge, which the user agent
        // line and the client's URL handling both read.
        initJsBridge();
        setupWebView();
        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";" + userAgentSuffix);

        String url = buildRankingUrl();
        // Status code set before loading; the WebViewClient later moves it to 0 on a user-info
        // request or 2 when about:blank finishes.
        dataStatusManager.setState(3);
        // Bridge URLs are handed to the bridge instead of being loaded as pages.
        if (JsBridge.isNimoUrl(url)) {
            jsBridge.dispatch(url);
        } else {
            webView.loadUrl(url);
        }
        LogUtils.b(" trace starRankingDialog url setWebChromeClient: " + url);
        webView.loadUrl(buildRankingUrl());
    }

    private void setupWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.b("trace shouldOverrideUrlLoading url : " + url);
                if (JsBridge.isNimoUrl(url)) {
                    jsBridge.dispatch(url);
                    // The page's user-info request also switches the status view to state 0.
                    if (url.startsWith("nimo://huya.calnorel.com/get_user_info")) {
                        dataStatusManager.setState(0);
                    }
                } else {
                    int type;
                    try {
                        //判断当前请求是onelink
                        if (url.indexOf("https://app.onelink.example") != -1) {
                            return true;
                        } else if (url.startsWith("https://") || url.startsWith("http://") || url.startsWith("about")) {
                            // Type 0 is HitTestResult.UNKNOWN_TYPE, seen when navigation did not
                            // come from a tapped element, such as a redirect; those loads are left
                            // to the WebView, while others are loaded explicitly.
                            type = view.getHitTestResult().getType();
                        } else {
                            return true;
                        }
                    } catch (Exception e) {
                        // If the hit test throws, the WebView handles the URL itself.
                        return false;
                    }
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
                // Reaching about:blank puts the status view into state 2.
                if (url.equalsIgnoreCase("about:blank")) {
                    dataStatusManager.setState(2);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        webView.setWebChromeClient(new XHSWebChromeClient());
    }

    private void initJsBridge() {
        // The suffix carries the app version name so pages can identify the client.
        userAgentSuffix = "nimostreamer-" + SystemUtil.getVersionName();

        jsBridge = new JsBridge();
        // The bridge gets this dialog so it can reach the @JsApi methods declared below.
        jsBridge.init(this);
    }

    /**
     * Maps rankType 1 or 2 to 1, 3 or 4 to 2, anything else to 3, and days 1 to time type 1, else
     * 2; for rankType 4 and days 7 the query ends "&_rank=2&_rank_time_type=2". Values are
     * concatenated without URL encoding.
     */
    private String buildRankingUrl() {
        String baseUrl = BaseConstant.RANKS_URL;
        int rankType = 3;
        if (starRanking.rankType == 1 || starRanking.rankType == 2) {
            rankType = 1;
        } else if (starRanking.rankType == 3 || starRanking.rankType == 4) {
            rankType = 2;
        }
        int rankTimeType = starRanking.days == 1 ? 1 : 2;
        return baseUrl + "?_rank_area=" + starRanking.countryCode + "&_rank_type=" + starRanking.bussinessId + "&_rank=" + rankType + "&_rank_time_type=" + rankTimeType;
    }

    /**
     * Returns "" when args is null or lacks "callback"; executeJs then runs nothing unless
     * UrlUtils accepts that as a function name.
     */
    private String getCallbackName(Map<String, String> args) {
        if (args == null || !args.containsKey(CALLBACK_KEY)) {
            return "";
        }

        return args.get(CALLBACK_KEY);
    }

    /**
     * Calls funcName in the page with arg as one single-quoted string argument, or with no
     * argument when arg is null; names UrlUtils rejects are ignored.
     */
    private void executeJs(String funcName, String arg) {
        if (!UrlUtils.isJsFunctionName(funcName)) {
            return;
        }
        String url;
        if (arg != null) {
            // 转义参数，避免破坏单引号包裹的 JS 字符串
            String escapedArg = arg.replace("\\", "\\\\").replace("'", "\\'");
            url = "javascript:" + funcName + "('" + escapedArg + "');";
        } else {
            url = "javascript:" + funcName + "();";
        }
        webView.loadUrl(url);
    }

    //获取用户信息js
    @JsApi("nimo://huya.calnorel.com/get_user_info")
    public void getUserInfo(Map<String, String> args) {
        // User info, which includes the access token, is only sent while the web view is on the
        // ranking origin.
        if (!isRankingPageLoaded()) {
            return;
        }
        String callback = getCallbackName(args);
        executeJs(callback, buildUserInfoJson());
    }

    /**
     * Compares the web view's current URL with BaseConstant.RANKS_URL using UrlUtils.isSameOrigin.
     */
    private boolean isRankingPageLoaded() {
        return UrlUtils.isSameOrigin(webView.getUrl(), BaseConstant.RANKS_URL);
    }

    //更新关注状态js
    @JsApi("nimo://huya.calnorel.com/update_follow_anchor_list")
    public void updateFollowAnchorList(Map<String, String> args) {
        // Only logs the call; no follow state is changed here.
        LogUtils.b("trace updateFollowAnchorList");
    }


    /**
     * Gathers language, ids, access token, nickname, country, versions, avatar, sex, birthday and
     * tracking ids into a WebViewUserInfo, and returns its toString form as the JS callback
     * argument. The birthday value is read as epoch milliseconds by the Date(long) constructor.
     */
    private String buildUserInfoJson() {
        WebViewUserInfo webViewBean = new WebViewUserInfo();
        webViewBean.setLang(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
        webViewBean.setVersion("1.0");
        webViewBean.setUid(UserMgr.getInstance().getUserId());
        webViewBean.setUdbUserId(UserMgr.getInstance().getUdbUserId());
        webViewBean.setAppId("1005");
        webViewBean.setBizToken(UserMgr.getInstance().getAccessToken());
        webViewBean.setClang(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
        webViewBean.setNickName(UserMgr.getInstance().getNickName());
        webViewBean.setCountry(LanguageProperties.language.getCountryCode());
        webViewBean.setAppVersion(SystemUtil.getVersionName());
        webViewBean.setJsApiVersion(5);
        webViewBean.setAvatarUrl(UserMgr.getInstance().getAvatarUrl());
        webViewBean.setSex(UserMgr.getInstance().getUserInfo().sex);
        webViewBean.setBirthday(new Date(UserMgr.getInstance().getUserInfo().birthday));
        webViewBean.setUa(com.dallevex.nimogameassist.utils.SystemUtil.getReportChannel());
        webViewBean.setGuid(com.dallevex.nimogameassist.utils.SystemUtil.getNsLaunchValue());
        webViewBean.setMid(LiveStaticsicsSdk.getMid(App.getContext()));
        return webViewBean.toString();
    }

    /**
     * Handles file chooser requests from the page by keeping their callbacks in the dialog's
     * fields.
     */
    public class XHSWebChromeClient extends WebChromeClient {

        /**
         * Not an override of the framework API; it only stores the callback for later use.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // A request still pending is completed with null first, so the page's earlier request
            // does not stay open forever.
            if (StarRankingDialog.this.filePathCallback != null) {
                StarRankingDialog.this.filePathCallback.onReceiveValue(null);
            }
            StarRankingDialog.this.filePathCallback = filePathCallback;
            // Returning true tells the WebView the app has taken over this request and will call
            // filePathCallback itself.
            return true;
        }
    }


}
