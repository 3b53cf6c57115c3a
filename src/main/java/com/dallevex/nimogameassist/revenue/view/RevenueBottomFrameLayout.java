package com.dallevex.nimogameassist.revenue.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.calnorel.wup.nimobase.DOWN_PACKET;
import com.duowan.NimoStreamer.WS_JServerPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.webview.WebViewUserInfo;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.ViewUtils;
import com.dallevex.nimogameassist.jsinterface.JsApi;
import com.dallevex.nimogameassist.jsinterface.JsBridge;
import com.dallevex.nimogameassist.live.web.UrlUtils;
import com.dallevex.nimogameassist.revenue.H5OpenDialogBean;
import com.dallevex.nimogameassist.revenue.H5OpenFullDialogBean;
import com.dallevex.nimogameassist.revenue.utils.RegistCallBack;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.NimoStreamerWebView;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;
import com.dallevex.nimogameassist.webview.SSLPassWebViewClient;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RevenueBottomFrameLayout extends FrameLayout implements IDistribute {
    private static final String sslErrorTag = "SSLError";
    /**
     * Stays false if inflation or setup threw; loadPage then does nothing.
     */
    private boolean initialized = false;
    private JsBridge jsBridge;
    //webView实体
    NimoStreamerWebView webView;

    FrameLayout rootFrame;

    FrameLayout webRoot;
    private String userAgentSuffix;
    /**
     * Last URL passed to loadPage, used both to retry after an error and as the reference host in
     * isTrustedPage.
     */
    private String currentUrl;

    private DataStatusManager dataStatusManager;
    private View rankingView;
    private DataStatusManager.IDataStatusChangeListener statusListener;

    //是否为游戏界面
    private boolean game;

    //socket订阅消息管理
    private RegistCallBack socketRegistry;

    //socket消息回调函数
    private String msgCallback;

    //socket协议回调函数
    private String protocolCallback;

    public boolean isGame() {
        return game;
    }

    public void setGame(boolean game) {
        this.game = game;

        // Before initViews has found the layout there is nothing to color, but the flag is still
        // stored.
        if (rootFrame == null) return;

        if (game) {
            rootFrame.setBackgroundColor(getResources().getColor(R.color.br_transparent));
        } else {
            rootFrame.setBackgroundColor(getResources().getColor(R.color.dim_foreground_disabled_material_light));
        }

    }

    public RevenueBottomFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public RevenueBottomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RevenueBottomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Builds the view and its helpers in one pass; the catch means any failing step leaves the
     * view unusable rather than crashing the caller.
     */
    private void initViews() {
        try {
            View.inflate(getContext(), R.layout.br_revenue_bottom_framelayout, this);
            webView = findViewById(R.id.activity_web);
            rootFrame = findViewById(R.id.flt_root);
            webRoot = findViewById(R.id.root_web);
            rankingView = findViewById(R.id.open_live_ranking_data);
            initialized = true;

            statusListener = new DataStatusManager.IDataStatusChangeListener() {
                @Override
                public void onStatusChanged(int status) {

                }

                @Override
                public void onRetryClick(View view) {
                    if (!TextUtils.isEmpty(currentUrl)) {
                        // The retry reloads whatever URL last went through loadPage.
                        loadPage(currentUrl);
                    }
                }
            };
            dataStatusManager = new DataStatusManager(rankingView, statusListener);

            makeWebViewTransparent();
            // initJsBridge must run before configureWebSettings because it sets userAgentSuffix,
            // which configureWebSettings appends to the user agent.
            initJsBridge();
            configureWebSettings();

            // Tapping the frame outside the web area hides the whole view, which also blanks the
            // page through setVisibility.
            rootFrame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVisibility(GONE);
                }
            });

            socketRegistry = new RegistCallBack();
            // From here on, DOWN_PACKET messages are passed to distribute until release
            // unregisters this view.
            HandlerMessage.register(DOWN_PACKET.class,this);
        } catch (Exception e) {
            KLog.error("webView",e);
            initialized = false;
        }
    }

    /**
     * 动态调整webView尺寸大小
     */
    private void resizeView(final View view,int width,int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
            layoutParams.width = width;
            view.requestLayout();
        }
        // When the WebView is still hidden, it is shown only after the next layout pass with the
        // new size, so it does not first appear at its old size.
        if (webView.getVisibility() != View.VISIBLE) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    webView.setVisibility(View.VISIBLE);
                    // The listener removes itself, so it runs once per resize.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * 设置webView全屏或半屏模式
     */
    public void setFullcreen(boolean downup) {

        if (webRoot == null) return;

        ViewGroup.LayoutParams lp = webRoot.getLayoutParams();
        // Full screen keeps alpha 0 and color 0. Half screen sets the web area to 450 dp, gives
        // rankingView the divider color, and sets the WebView background alpha to 255.
        int alpha = 0;
        int defaultColor = 0;
        // defaultColor is still 0 here, so the WebView background is set to transparent in both
        // modes; only rankingView receives the later color.
        webView.setBackgroundColor(defaultColor);
        if (downup) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = ViewUtil.dpToPx(450.0f);

            defaultColor = getResources().getColor(R.color.br_divider_line);
            alpha = 255;
        }

        if (rankingView != null && getResources() != null) {
            rankingView.setBackgroundColor(defaultColor);
        }

        try {
            // Any exception from changing the background alpha is ignored so the layout change
            // below still happens.
            if (webView.getBackground() != null)
                webView.getBackground().setAlpha(alpha);
        } catch (Exception e) {
        }
        webRoot.setLayoutParams(lp);
    }


    /**
     * 加载全屏/非全屏webView url
     */

    public void loadUrlWithFullscreen(String url, boolean isFullScreen) {
        setFullcreen(isFullScreen);
        loadPage(url);
    }

    public void loadUrl(String url) {
        loadPage(url);
    }

    private void loadPage(String url) {
        if (!initialized) return;
        // Sets the status manager to state 3 before loading; onPageFinished later sets state 0 or
        // 2.
        dataStatusManager.setState(3);
        currentUrl = url;
        webView.loadUrl(url);
    }

    /**
     * True only when the page now shown and the last URL from loadPage have the same host,
     * compared without case; a missing URL or host gives false.
     */
    private boolean isTrustedPage(WebView view) {
        String pageUrl = view.getUrl();
        if (TextUtils.isEmpty(currentUrl) || pageUrl == null) return false;
        String host = Uri.parse(currentUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * 配置webView基本配置
     */
    private void configureWebSettings() {
        try {
            WebSettings webSettings = webView.getSettings();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // userAgentSuffix comes from initJsBridge, so the agent ends with ";nimostreamer-"
            // plus the app version name.
            webSettings.setUserAgentString(webView.getSettings().getUserAgentString() + ";" + userAgentSuffix);
            // 设置可以支持缩放
            webSettings.setSupportZoom(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            //书否自动加载图片
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            final File cacheDir = this.getContext().getCacheDir();
            String cache = null;
            // Storage and the app cache are enabled only when the app has a cache directory, which
            // also serves as the app cache path.
            if (null != cacheDir) {
                cache = cacheDir.getAbsolutePath();
                webSettings.setDomStorageEnabled(true);
                webSettings.setDatabaseEnabled(true);
                webSettings.setAppCacheEnabled(true);
                webSettings.setAppCachePath(cache);
            }

            webView.setWebViewClient(new SSLPassWebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Bridge URLs are always consumed and never navigated to; they run only when
                    // isTrustedPage matches the current page's host against the last loadPage URL.
                    if (JsBridge.isNimoUrl(url)) {
                        if (isTrustedPage(view)) jsBridge.dispatch(url);
                        return true;
                    }
                    // Other URLs load in this same WebView and do not update currentUrl, so the
                    // host check keeps using the host of the last loadPage URL.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    if (JsBridge.isNimoUrl(url)) {
                        if (isTrustedPage(view)) jsBridge.dispatch(url);
                        return true;
                    }
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    // A blank page, such as the empty content loaded by setVisibility(GONE) and
                    // release with a null base URL, sets state 2. Every other page sets state 0.
                    if (s.equalsIgnoreCase("about:blank")) {
                        dataStatusManager.setState(2);
                    } else {
                        dataStatusManager.setState(0);
                    }
                }

                @Override
                public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                    super.onPageStarted(webView, s, bitmap);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    KLog.error(sslErrorTag, String.valueOf(error));
                    // Certificate errors are logged and the load is cancelled instead of
                    // proceeding.
                    handler.cancel();
                }

            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化jsBridge接口
     */
    private void initJsBridge() {
        userAgentSuffix = "nimostreamer-" + SystemUtil.getVersionName();
        jsBridge = new JsBridge();
        jsBridge.init(this);
    }

    /**
     * 注册socket消息，通过参数中ids和protocols，其中ids为业务消息，protocols为登陆/心跳等消息
     */
    @JsApi("nimo://huya.calnorel.com/register_socket_msg")
    public void registerSocketMsg(Map<String, String> params) {
        String ids = params.get("ids");
        String protocols = params.get("protocols");
        List<String> _ids= new ArrayList<>();
        if(ids != null){
            collectIds(ids,_ids);
        }

        if(protocols != null){
            collectIds(protocols,_ids);
        }

        // A call with neither parameter leaves the registry unchanged.
        if(_ids.size() > 0){
            socketRegistry.register(_ids);
        }

    }

    /**
     * Appends the parts of a comma-separated string to the list; String.split drops trailing empty
     * parts, so "7,8," adds "7" and "8".
     */
    private void collectIds(String ids,List<String> _ids){
        if(ids != null && !"".equals(ids)){
            if(ids.contains(",")){
                String[] id = ids.split(",");
                _ids.addAll(Arrays.asList(id));
            }else {
                _ids.add(ids);
            }
        }
    }


    /**
     * 注销socket消息，通过参数中ids和protocols，其中ids为业务消息，protocols为登陆/心跳等消息
     */
    @JsApi("nimo://huya.calnorel.com/unregister_socket_msg")
    public void unregisterSocketMsg(Map<String, String> params) {
        try {
            String ids = params.get("ids");
            String protocols = params.get("protocols");
            if(ids != null){
                ids = URLDecoder.decode(ids,"UTF-8");
            }

            if(protocols != null){
                protocols = URLDecoder.decode(protocols,"UTF-8");
            }

            List<String> _ids = new ArrayList<>();
            if(ids != null){
                collectIds(ids,_ids);
            }

            if(protocols != null){
                collectIds(protocols,_ids);
            }

            if(_ids.size() > 0){
                socketRegistry.unregister(_ids);
            }
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }

    }



    /**
     * 调用业务消息处理，
     */
    @JsApi("nimo://huya.calnorel.com/send_bussiness_msg")
    public void sendBussinessMsg(Map<String, String> params) {
        String messageId = params.get("messageId");
        int code = -1;
        switch (messageId) {
            case "1000":
                code = 1;
                break;
            case "1001":
                code = 0;
                break;
        }
        switch (code) {
            case 0://调整webView尺寸
                int width = Integer.valueOf(params.get("width"));
                int height = Integer.valueOf(params.get("height"));
                // Width and height arrive in dp; at a density of 2, a width of 300 becomes 600 px.
                width = ViewUtils.dpToPx(getContext(), width);
                height = ViewUtils.dpToPx(getContext(), height);
                resizeView(webView,width, height);
                break;
            case 1://弹出第三方webView
                H5OpenDialogBean bean = new H5OpenDialogBean();
                bean.setUrl(params.get("url"));
                bean.setOpen(true);
                EventBusUtil.post(bean);
                break;
        }

    }

    /**
     * 设置socket window回调函数
     */
    @JsApi("nimo://huya.calnorel.com/set_socket_msg_callback")
    public void setSocketMsgCallback(Map<String, String> params) {

        String msgCallback =  params.get("msg_callback");
        String protocolCallback =  params.get("protocol_callback");

        if(msgCallback != null){
            this.msgCallback = msgCallback;
        }

        if(protocolCallback != null){
            this.protocolCallback = protocolCallback;
        }
    }

    private void evaluateJsCall(String callback, String params) {
        // Nothing runs unless UrlUtils accepts the callback as a function name; a missing callback
        // from getCallbackName returns "" and goes through the same check.
        if (!UrlUtils.isJsFunctionName(callback)) {
            return;
        }
        String jsCall = null;
        if (params != null) {
            // params is inserted as raw JavaScript, so the user info JSON becomes an object
            // argument, as in cb({...}).
            jsCall = "javascript:" + callback + "(" + params + ");";
        } else {
            jsCall = "javascript:" + callback + "();";
        }
        webView.loadUrl(jsCall);

    }

    /**
     * 获取当前用户信息
     */
    @JsApi("nimo://huya.calnorel.com/get_user_info")
    public void getUserInfo(Map<String, String> params) {
        String callback = getCallbackName(params);
        String data = getUserInfo();
        evaluateJsCall(callback, data);
    }

    /**
     * With no logged-in user, the page receives the JSON of an empty WebViewUserInfo. Otherwise
     * the object is filled from UserMgr, the UDB token, language, country and app version
     * settings, and statistics ids.
     */
    private String getUserInfo() {
        UserInfo info = UserMgr.getInstance().getUserInfo();
        if (info == null) {
            LogManager.info(6, "jdoe userMgr getUserInfo info is null");
            return new WebViewUserInfo().toJsonString();
        }
        WebViewUserInfo webViewUserInfo = new WebViewUserInfo();
        webViewUserInfo.setLang(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
        webViewUserInfo.setVersion("1.0");
        webViewUserInfo.setUid(info.userId);
        webViewUserInfo.setUdbUserId(info.udbUserId);
        webViewUserInfo.setAppId("1005");
        webViewUserInfo.setBizToken(UdbApi.getToken());
        webViewUserInfo.setClang(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
        webViewUserInfo.setNickName(info.nickName);
        webViewUserInfo.setCountry(LanguageProperties.language.getCountry());
        webViewUserInfo.setAppVersion(SystemUtil.getVersionName());
        webViewUserInfo.setJsApiVersion(12);
        webViewUserInfo.setAvatarUrl(info.avatarUrl);
        webViewUserInfo.setSex(UserMgr.getInstance().getUserInfo().sex);
        // The stored birthday is treated as milliseconds since the epoch, as the Date(long)
        // constructor requires.
        webViewUserInfo.setBirthday(new Date(info.birthday));
        webViewUserInfo.setUa(com.dallevex.nimogameassist.utils.SystemUtil.getReportChannel());
        webViewUserInfo.setGuid(com.dallevex.nimogameassist.utils.SystemUtil.getNsLaunchValue());
        webViewUserInfo.setMid(LiveStaticsicsSdk.getMid(App.getAppContext()));
        return webViewUserInfo.toJsonString();

    }


    /**
     * Returns "" when params is null or has no "callback" key.
     */
    private String getCallbackName(Map<String, String> params) {
        if (params != null) {
            if (params.containsKey("callback")) {
                return params.get("callback");
            }
        }
        return "";
    }

    //关闭窗口
    @JsApi("nimo://huya.calnorel.com/close_window")
    public void closeWindow() {
       setVisibility(GONE);
    }

    /**
     * 设置webView透明
     */
    private void makeWebViewTransparent() {
        try {
            if (webView == null) return;
            webView.setBackgroundColor(Color.TRANSPARENT);

            if (webView.getBackground() != null)
                webView.getBackground().setAlpha(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == GONE && webView != null) {
            // Loading empty content with a null base URL replaces the page and stops its scripts;
            // clearing the history means a later load cannot navigate back to the old page.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
        }
    }

    public void release() {
        // Unregistering first stops distribute from trying to call into the WebView after it is
        // destroyed below.
        HandlerMessage.unregister(this);

        try {
            if (webView != null) {
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();


                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getPriority(String type) {
        // Returns 0 for every type.
        return 0;
    }

    @Override
    public void distribute(long type, Object data, Result result) {
        try {
            if(data instanceof DOWN_PACKET){

                DOWN_PACKET packet = (DOWN_PACKET)data;
                long uri = packet.getIUri();
                String protocol = "";
                int code = -1;
                String message = "";
                if(uri == 1401){
                    code = 2;
                    // parseServerPacket returns null when it cannot create the class; the next
                    // line then throws, and the outer catch prints the error and drops the packet.
                    WS_JServerPacket serverPacket =  parseServerPacket(WS_JServerPacket.class,packet);
                    protocol = serverPacket.getSProtocolName();
                    message = Base64.encodeToString(serverPacket.sData.getBytes(),Base64.DEFAULT);

                }else {
                    code = 1;
                    message =  Base64.encodeToString(packet.getSMsg(),Base64.DEFAULT);
                }


                String callback = null;
                String id = null;
                switch (code){
                    case 1:
                        callback = msgCallback;
                        id = String.valueOf(uri);
                        // The uri is passed as a bare number and the payload as a quoted string.
                        message = new StringBuilder().append(uri).append(",").append("\"").append(message).append("\"").toString();
                        break;
                    case 2:
                        callback = protocolCallback;
                        id = protocol;
                        message = new StringBuilder().append("\"").append(protocol).append("\"").append(",").append("\"").append(message).append("\"").toString();
                        break;

                }

                KLog.error("revenue-",message);
                // Packets are forwarded only after the page has registered the uri or protocol
                // name and set the matching callback; all others are logged and dropped.
                if (id != null && socketRegistry != null && socketRegistry.isRegistered(id) && callback != null) {
                    // Base64.DEFAULT breaks its output into lines, so the line breaks are removed
                    // to keep the quoted string on a single line of JavaScript.
                    message = message.replace("\n", "").replace("\r", "");
                    evaluateJsCallback(callback, message);
                }


            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a javascript: URL that calls the callback with message as its raw argument list.
     * Unlike evaluateJsCall, it does not check the callback name.
     */
    private void evaluateJsCallback(String callback, String message) {
        String jsCallFormat = null;
        if (message != null) {
            jsCallFormat = "javascript:" + callback + "(" + message + ");";
        } else {
            jsCallFormat = "javascript:" + callback + "();";
        }
        webView.loadUrl(jsCallFormat);

    }

    /**
     * Creates an instance of clazz by reflection and fills it from the packet's sMsg bytes. The
     * cast means clazz must be WS_JServerPacket or a subclass.
     */
    public WS_JServerPacket parseServerPacket(Class clazz, DOWN_PACKET data) {
        try {
            JceStruct ret = (JceStruct) clazz.newInstance();
            ret.readFrom(new JceInputStream(data.getSMsg()));
            return (WS_JServerPacket) ret;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 处理内部webView跳转
     */
    @JsApi("nimo://huya.calnorel.com/inner_browser")
    public void skipLoadUrl(Map<String, String> params) {
        if (params == null) {
            return;
        }
        String url = params.get("url");
        if (url == null || url.length() <= 0) {
            return;
        }
        // Opening the URL in the full-screen dialog is left to whoever subscribes to
        // H5OpenFullDialogBean on the event bus.
        H5OpenFullDialogBean bean = new H5OpenFullDialogBean();
        bean.setUrl(params.get("url"));
        EventBusUtil.post(bean);
    }

    /**
     * toast提示
     */
    @JsApi("nimo://huya.calnorel.com/toast")
    public void toast(Map<String, String> params) {
        String content = params.get("content");
        String time_length = params.get("time_length");
        if (content == null || content.length() <= 0) {
            return;
        }
        try {
            // If decoding fails, the raw content is still shown.
            content = URLDecoder.decode(content, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ToastHelper.showShortText(content);
    }




}
