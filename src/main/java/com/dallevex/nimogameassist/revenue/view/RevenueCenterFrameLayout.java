/*
 * Hosts a transparent WebView that loads an H5 page and lets that page call native code: URLs the
 * bridge recognises are intercepted in the WebViewClient and handed to JsBridge.dispatch, which
 * reaches the @JsApi methods here. Through those methods the page registers ids or protocol names
 * in two RegistCallBack sets and names the JavaScript functions to call back. distribute receives
 * DOWN_PACKET messages from HandlerMessage and, when a packet's id or protocol name is registered,
 * runs the stored callback with Base64 data through a javascript: URL. Link changes from
 * LiveRoomInfoManager are pushed through the business callback once "2000" is registered. initView
 * must finish without error before loadUrl or setVisibility do anything, and release undoes the
 * HandlerMessage registration and destroys the WebView.
 */
package com.dallevex.nimogameassist.revenue.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.apkfuns.logutils.LogUtils;
import com.calnorel.wup.nimobase.DOWN_PACKET;
import com.duowan.NimoStreamer.WS_JServerPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.live.H5LivingInfoChange;
import com.dallevex.nimogameassist.bean.live.H5LivingRoomInfo;
import com.dallevex.nimogameassist.bean.webview.WebViewUserInfo;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.ViewUtils;
import com.dallevex.nimogameassist.jsinterface.JsApi;
import com.dallevex.nimogameassist.jsinterface.JsBridge;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.livesetting.ShowTimeConfigProperty;
import com.dallevex.nimogameassist.live.web.UrlUtils;
import com.dallevex.nimogameassist.revenue.H5OpenDialogBean;
import com.dallevex.nimogameassist.revenue.H5OpenFullDialogBean;
import com.dallevex.nimogameassist.revenue.utils.RegistCallBack;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomInfoManager;
import com.dallevex.nimogameassist.view.NimoStreamerWebView;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;
import com.dallevex.nimogameassist.webview.SSLPassWebViewClient;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Serves both as the view that holds the page and as the native target of the page's bridge calls,
 * so its state is shared between the UI callbacks and the socket callbacks.
 */
public class RevenueCenterFrameLayout extends FrameLayout implements LiveRoomInfoManager.IRoomInfoUpdate, IDistribute {

    /**
     * Set to null by release, after which the methods that use it without a null check fail inside
     * their catch blocks or throw.
     */
    public NimoStreamerWebView webView;

    private JsBridge jsBridge;

    /**
     * Set by loadUrl and compared against the WebView's current URL before user info is handed to
     * the page.
     */
    private String pageUrl;
    /**
     * Built in initJsBridge and appended to the user agent in initWebSettings, so it must be set
     * before the settings are applied.
     */
    private String userAgentSuffix;

    /**
     * Holds the ids and protocol names the page asked for via register_socket_msg; distribute
     * forwards a packet only if its key is in this set.
     */
    private RegistCallBack socketRegistCallBack;
    /**
     * Filled through send_bussiness_msg with messageId "1003"; pushRoomInfoToJs only sends when
     * "2000" is in this set.
     */
    private RegistCallBack businessRegistCallBack;

    /**
     * JavaScript function name for packets keyed by their numeric URI; null until the page sets
     * it, and while null those packets are dropped.
     */
    private String socketMsgCallback;
    /**
     * JavaScript function name for packets decoded as WS_JServerPacket and keyed by protocol name.
     */
    private String protocolCallback;
    /**
     * JavaScript function name used by pushRoomInfoToJs; set through messageId "1004".
     */
    private String businessMsgCallback;
    /**
     * Guards loadUrl and setVisibility so they do nothing if initView threw before finishing.
     */
    private boolean initialized = false;

    public RevenueCenterFrameLayout(Context context) {
        super(context);
        initView();
    }

    public RevenueCenterFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RevenueCenterFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor ends here. initJsBridge runs before initWebSettings because the user agent
     * suffix it builds is read there; if it came later the agent would end in ";null". Any
     * exception leaves initialized false, so the view stays inert rather than failing later.
     */
    private void initView() {
        try {
            inflate(getContext(), R.layout.br_revenue_center_framelayout, this);
            webView = (NimoStreamerWebView) findViewById(R.id.activity_web);
            makeWebViewTransparent();
            initJsBridge();
            initWebSettings();
            socketRegistCallBack = new RegistCallBack();
            businessRegistCallBack = new RegistCallBack();
            // From here on this object receives DOWN_PACKET messages through distribute until
            // release unregisters it.
            HandlerMessage.register(DOWN_PACKET.class, this);
            initialized = true;
        } catch (Exception e) {
            KLog.error("webView", e);
            initialized = false;
        }
    }

    /**
     * The first size argument becomes the width and the second the height, both in pixels. A view
     * without layout params keeps its size, but the margin and visibility steps still run.
     */
    private void resizeView(View webView, int heightFix, int heightFix1) {
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = heightFix1;
            layoutParams.width = heightFix;
            webView.requestLayout();
        }

        try {
            // 根据配置调整弹框展示的位置
            if (Properties.level.get().intValue() == 1) {
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) getLayoutParams();
                int height = ViewUtils.getScreenHeight() / 2;
                int topMargin = height - ViewUtil.dpToPx(50f);
                if (p != null && height > 0 && topMargin > 0) {
                    p.topMargin = topMargin;
                    LogUtils.b("devlog showCenterWebview height : " + p.topMargin + "      height : " + height);
                    setLayoutParams(p);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The WebView may have been hidden by a main-frame load error; it is shown again after the
        // next layout pass, and the listener removes itself so this happens once per resize.
        if (this.webView.getVisibility() != View.VISIBLE) {
            webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    RevenueCenterFrameLayout.this.webView.setVisibility(View.VISIBLE);
                    webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

    }

    /**
     * Does nothing before a successful initView. Recording the URL here is what allows getUserInfo
     * to answer later.
     */
    public void loadUrl(String url) {
        if (!initialized) {
            return;
        }
        pageUrl = url;
        webView.loadUrl(url);
    }

    /**
     * Throwable is caught below, so a failure in any setting is only printed; initView still goes
     * on and marks the view as initialized.
     */
    private void initWebSettings() {
        try {
            WebSettings webSettings = webView.getSettings();
            // The mixed-content API exists only from API level 21.
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            webSettings.setUserAgentString(webView.getSettings().getUserAgentString() + ";" + userAgentSuffix);
            webSettings.setSupportZoom(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

            // DOM storage, database and app cache are turned on only when a cache directory is
            // available to hold the app cache.
            File cacheDir = getContext().getCacheDir();
            if (null != cacheDir) {
                String path = cacheDir.getAbsolutePath();
                webSettings.setDomStorageEnabled(true);
                webSettings.setDatabaseEnabled(true);
                webSettings.setAppCacheEnabled(true);
                webSettings.setAppCachePath(path);
            }

            // Bridge URLs are consumed here and never loaded. Every other URL is loaded again in
            // this same WebView instead of opening elsewhere.
            webView.setWebViewClient(new SSLPassWebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 如果是JsBridge协议请求，则拦截该请求
                    if (JsBridge.isJsBridgeUrl(url)) {
                        jsBridge.dispatch(url);
                        return true;
                    }
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    // 如果是JsBridge协议请求，则拦截该请求
                    if (JsBridge.isJsBridgeUrl(url)) {
                        jsBridge.dispatch(url);
                        return true;
                    }
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, request);
                }

                // Any certificate error stops that load instead of continuing.
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                // Only a main-frame failure hides the WebView; failed images or scripts leave the
                // page visible.
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (request.isForMainFrame()) {
                        view.setVisibility(View.GONE);
                    }
                }

                // The older callback has no frame information, so any reported error hides the
                // WebView.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    view.setVisibility(View.GONE);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The suffix has the form "nimostreamer-" plus the app version. Registering this object lets
     * the bridge route dispatched URLs to the methods below, each annotated with the URL it
     * serves.
     */
    private void initJsBridge() {
        userAgentSuffix = "nimostreamer" + "-" + SystemUtil.getAppVersion();
        jsBridge = new JsBridge();
        jsBridge.register(this);
    }

    /**
     * Room id comes from Properties.timestamp and business type from Properties.level. Game id and
     * room type name are filled only for level 1 (last channel label) or level 2 (show-time
     * config); other levels leave them unset. On any exception a placeholder with -1 ids and empty
     * strings is returned, and "" if even that fails.
     */
    private String getLiveRoomInfo() {
        try {
            H5LivingRoomInfo roomInfo = new H5LivingRoomInfo();
            roomInfo.setRoomid(Properties.timestamp.get().longValue());
            roomInfo.setAnchorid(UserMgr.getInstance().getUid());
            roomInfo.setBusinessType(Properties.level.get().intValue());
            roomInfo.setLcid(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
            LiveConfigProperties.LabelData data = null;
            if (Properties.level.get().intValue() == 1) {
                data = LiveConfigProperties.getLastChannelLabelData();
                LogUtils.b("devlog getLiveRoomInfo businessType GAME_BUSINESS_TYPE");
            } else if (Properties.level.get().intValue() == 2) {
                if (ShowTimeConfigProperty.getInstance() != null && ShowTimeConfigProperty.getInstance().getConfigModel() != null) {
                    data = ShowTimeConfigProperty.getInstance().getConfigModel().getLabelData();
                }
                LogUtils.b("devlog getLiveRoomInfo businessType SHOW_BUSINESS_TYPE");
            }
            if (data != null) {
                roomInfo.setGameid(data.getGameId());
                roomInfo.setRoomTypeName(data.getGameName());
            }
            roomInfo.setRoomTheme(LiveConfigProperties.getLastLiveName());
            roomInfo.setPresenterLinking(LiveRoomInfoManager.getInstance().isLinked());

            return roomInfo.toJsonString();
        } catch (Exception e) {
            try {
                H5LivingRoomInfo info = new H5LivingRoomInfo();
                info.setRoomid(-1L);
                info.setAnchorid(UserMgr.getInstance().getUid());
                info.setBusinessType(-1);
                info.setRoomTypeName("");
                info.setLcid("");
                info.setGameid(-1L);
                info.setRoomTheme("");
                info.setPresenterLinking(false);
                e.printStackTrace();
                return info.toString();
            } catch (Exception e1) {
                e1.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Carries only the link flag; on failure it falls back to false, and to "" if that also
     * throws.
     */
    private String getLiveInfoChange() {
        try {
            H5LivingInfoChange liveInfoChange = new H5LivingInfoChange();
            liveInfoChange.setPresenterLinking(LiveRoomInfoManager.getInstance().isLinked());
            return liveInfoChange.toString();
        } catch (Exception e) {
            try {
                H5LivingInfoChange liveInfoChange = new H5LivingInfoChange();
                liveInfoChange.setPresenterLinking(false);
                e.printStackTrace();
                return liveInfoChange.toString();
            } catch (Exception e1) {
                e1.printStackTrace();
                return "";
            }
        }
    }


    /**
     * Both params are URL-decoded, split on commas and merged into one list, so numeric ids and
     * protocol names share the same set. For example ids "12%2C34" decodes to "12,34" and
     * registers "12" and "34". Nothing is registered if both are absent or empty.
     */
    @JsApi("nimo://huya.calnorel.com/register_socket_msg")
    public void registerSocketMsg(Map<String, String> parmas) {
        if (parmas == null) {
            return;
        }

        if (socketRegistCallBack != null) {
            try {
                String ids = parmas.get("ids");
                String protocols = parmas.get("protocols");
                if (ids != null) {
                    ids = URLDecoder.decode(ids, "UTF-8");
                }

                if (protocols != null) {
                    protocols = URLDecoder.decode(protocols, "UTF-8");
                }

                List<String> idList = new ArrayList<>();
                if (ids != null) {
                    addIds(ids, idList);
                }

                if (protocols != null) {
                    addIds(protocols, idList);
                }

                if (idList.size() > 0) {
                    socketRegistCallBack.register(idList);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null or empty input adds nothing. Parts are not trimmed, so "a, b" adds "a" and " b".
     * String.split drops trailing empty parts but keeps inner ones, so "a,,b" adds an empty string
     * as well.
     */
    private void addIds(String ids, List<String> idList) {
        if (ids != null && !"".equals(ids)) {
            if (ids.contains(",")) {
                String[] array = ids.split(",");
                idList.addAll(Arrays.asList(array));
            } else {
                idList.add(ids);
            }
        }
    }

    /**
     * ids "-1" or protocols "all" clears the whole set first; those sentinel strings are still
     * collected afterwards and passed to unregister along with any other values.
     */
    @JsApi("nimo://huya.calnorel.com/unregister_socket_msg")
    public void unregisterSocketMsg(Map<String, String> parmas) {
        if (parmas == null) {
            return;
        }
        if (socketRegistCallBack != null) {
            try {
                String ids = parmas.get("ids");
                String protocols = parmas.get("protocols");
                if (ids != null) {
                    ids = URLDecoder.decode(ids, "UTF-8");
                }

                if (protocols != null) {
                    protocols = URLDecoder.decode(protocols, "UTF-8");
                }

                List<String> idList = new ArrayList<>();
                if ("-1".equals(ids) || "all".equals(protocols)) {
                    socketRegistCallBack.clear();
                }

                if (ids != null) {
                    addIds(ids, idList);
                }

                if (protocols != null) {
                    addIds(protocols, idList);
                }

                if (idList.size() > 0) {
                    socketRegistCallBack.unregister(idList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * messageId is mapped to a local index first: "1001" resize, "1000" open a dialog, "1003"
     * register business ids, "1004" set the business callback, "1005" unregister them. Any other
     * id, or an empty one, does nothing.
     */
    @JsApi("nimo://huya.calnorel.com/send_bussiness_msg")
    public void sendBussinessMsg(Map<String, String> params) {
        if (params == null) {
            return;
        }
        String messageId = params.get("messageId");
        if (TextUtils.isEmpty(messageId)) {
            return;
        }
        int wsId = -1;
        try {
            switch (messageId) {
                case "1001":
                    wsId = 0;
                    break;
                case "1000":
                    wsId = 1;
                    break;
                case "1003":
                    wsId = 2;
                    break;
                case "1004":
                    wsId = 3;
                    break;
                case "1005":
                    wsId = 4;
                    break;
                default:
                    break;
            }

            switch (wsId) {
                case 0:
                    // width and height are dp values; for example width "300" at density 2 becomes
                    // 600px. A missing or non-numeric value makes Integer.valueOf throw, which the
                    // catch below swallows, so no resize happens.
                    resizeView(webView, ViewUtils.dpToPx(getContext(), Integer.valueOf(params.get("width"))), ViewUtils.dpToPx(getContext(), Integer.valueOf(params.get("height"))));
                    break;
                case 1:

                    // The dialog is not opened here; an event carrying the url and view type is
                    // posted for a subscriber elsewhere to handle.
                    H5OpenDialogBean bean = new H5OpenDialogBean();
                    bean.setOpen(true);
                    bean.setUrl(params.get("url"));
                    bean.setViewType(params.get("view_type"));
                    EventBusUtil.post(bean);

                    break;
                case 2:
                    // 注册通知
                    registerBusinessMsg(params);
                    break;
                case 3:
                    // 通知回调
                    setBusinessMsgCallback(params);
                    break;
                case 4:
                    // 注销通知
                    unregisterBusinessMsg(params);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a full-screen dialog event only for a non-empty url. Unlike the other handlers, the
     * url is passed on without URL-decoding.
     */
    @JsApi("nimo://huya.calnorel.com/inner_browser")
    public void skipLoadUrl(Map<String, String> params) {
        if (params == null) {
            return;
        }
        String url = params.get("url");
        if (url != null && url.length() > 0) {
            H5OpenFullDialogBean h5OpenFullDialogBean = new H5OpenFullDialogBean();
            h5OpenFullDialogBean.setUrl(params.get("url"));
            EventBusUtil.post(h5OpenFullDialogBean);
        }
    }


    /**
     * A key that is missing from the params keeps the previously stored name, so the two callbacks
     * can be set in separate calls.
     */
    @JsApi("nimo://huya.calnorel.com/set_socket_msg_callback")
    public void setSocketMsgCallback(Map<String, String> params) {
        if (params == null) {
            return;
        }
        String socketMsgCallback = params.get("msg_callback");
        String protocolCallback = params.get("protocol_callback");
        if (socketMsgCallback != null) {
            this.socketMsgCallback = socketMsgCallback;
        }
        if (protocolCallback != null) {
            this.protocolCallback = protocolCallback;
        }
    }

    /**
     * Same parsing as registerSocketMsg, but into the business set; addIds is called without null
     * checks because it skips null itself.
     */
    private void registerBusinessMsg(Map<String, String> params) {
        LogUtils.b("devlog webview registerBusinessMsg");
        if (params == null) {
            return;
        }

        if (businessRegistCallBack != null) {
            try {
                String ids = params.get("ids");
                String protocols = params.get("protocols");
                if (ids != null) {
                    ids = URLDecoder.decode(ids, "UTF-8");
                }

                if (protocols != null) {
                    protocols = URLDecoder.decode(protocols, "UTF-8");
                }

                List<String> idList = new ArrayList<>();

                addIds(ids, idList);
                addIds(protocols, idList);

                if (idList.size() > 0) {
                    businessRegistCallBack.register(idList);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If "2000" was registered earlier (messageId "1003"), room info is pushed at once, so the
     * page gets the current state as soon as it names its callback. If the callback is set first,
     * nothing is sent until a later push.
     */
    private void setBusinessMsgCallback(Map<String, String> params) {
        LogUtils.b("devlog webview setBusinessMsgCallback");
        if (params == null) {
            return;
        }
        String msgCallback = params.get("msg_callback");

        if (msgCallback != null) {
            this.businessMsgCallback = msgCallback;
        }

        if (businessMsgCallback != null && businessRegistCallBack != null && businessRegistCallBack.isRegistered("2000")) {
            LogUtils.b("devlog webview setBusinessMsgCallback ids.contains(WebMsgIds.GET_LIVE_ROOM_INFO)");
            pushRoomInfoToJs(getLiveRoomInfo(), "ids resigter");
        }
    }


    /**
     * The room JSON is URL-encoded in form style, so spaces become "+", before it is placed into
     * the call. If the callback param is missing or empty, no call is made.
     */
    @JsApi("nimo://huya.calnorel.com/get_liveroom_info")
    public void appGetLivingRoomInfo(Map<String, String> params) {

        try {
            String callbackName = getCallbackName(params);
            String json = getLiveRoomInfo();
            LogUtils.b("devlog webview get_liveroom_info str : " + json);
            if (callbackName != null && !callbackName.isEmpty()) {
                executeJsCallbackAlt(callbackName, URLEncoder.encode(json, "utf-8"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same sentinel rules as unregisterSocketMsg, applied to the business set.
     */
    private void unregisterBusinessMsg(Map<String, String> params) {
        if (params == null) {
            return;
        }
        if (businessRegistCallBack != null) {
            try {
                String ids = params.get("ids");
                String protocols = params.get("protocols");
                if (ids != null) {
                    ids = URLDecoder.decode(ids, "UTF-8");
                }

                if (protocols != null) {
                    protocols = URLDecoder.decode(protocols, "UTF-8");
                }

                if ("-1".equals(ids) || "all".equals(protocols)) {
                    businessRegistCallBack.clear();
                }
                List<String> idList = new ArrayList<>();
                addIds(ids, idList);
                addIds(protocols, idList);
                if (idList.size() > 0) {
                    if (businessRegistCallBack != null) {
                        businessRegistCallBack.unregister(idList);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces "javascript:cb(msg);" or "javascript:cb();" and runs it by loading that URL. msg is
     * inserted verbatim, so it must already be a valid JavaScript expression such as a JSON
     * object.
     */
    private void executeJsCallback(String callback, String msg) {
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:");
        sb.append(callback);

        if (msg != null) {
            sb.append("(").append(msg).append(")").append(";");
        } else {
            sb.append("()").append(";");
        }
        String str = sb.toString();
        // the payload carries the user's token, so only the callback name is logged
        LogUtils.b("devlog webview executeJsCallback : " + callback);
        KLog.fatal("revenue excute1:" + callback);
        webView.loadUrl(str);
    }

    /**
     * Builds the same script as executeJsCallback, but logs the whole script including its
     * argument.
     */
    private void executeJsCallbackAlt(String callback, String msg) {
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:");
        sb.append(callback);

        if (msg != null) {
            sb.append("(").append(msg).append(")").append(";");
        } else {
            sb.append("()").append(";");
        }
        String str = sb.toString();
        LogUtils.b("devlog webview executeJsCallback 2 : " + str);
        KLog.fatal("revenue excute:" + str);
        webView.loadUrl(str);
    }


    /**
     * The id is inserted unquoted ahead of msg: id "2000" and msg "\"YWI=\"" give
     * javascript:cb(2000,"YWI="). When msg is null the id is dropped as well and cb() is called.
     */
    private void executeJsCallbackByParams(String id, String callback, String msg) {
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:");
        sb.append(callback);

        if (msg != null) {
            sb.append("(").append(id).append(",").append(msg).append(")").append(";");
        } else {
            sb.append("()").append(";");
        }
        String str = sb.toString();
        LogUtils.b("devlog webview executeJsCallback executeJsCallbackByParams : " + str);
        KLog.fatal("revenue excute:" + str);
        webView.loadUrl(str);
    }

    /**
     * Returns without calling back unless UrlUtils.isSameOrigin accepts the WebView's current URL
     * against the URL given to loadUrl. A missing callback param yields an empty name, so the
     * script becomes "javascript:(json);".
     */
    @JsApi("nimo://huya.calnorel.com/get_user_info")
    public void getUserInfo(Map<String, String> parmas) {
        if (parmas == null || !UrlUtils.isSameOrigin(webView.getUrl(), pageUrl)) {
            return;
        }
        try {
            String callback = getCallbackName(parmas);
            String json = getUserInfo();
            executeJsCallback(callback, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects profile fields from UserMgr together with the UDB token, language, device ids and
     * fixed values: version "1.0", app id "1005" and JS API version 12. birthday is passed to Date
     * as milliseconds since the epoch.
     */
    private String getUserInfo() {
        WebViewUserInfo webViewUserInfo = new WebViewUserInfo();
        webViewUserInfo.setLang(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
        webViewUserInfo.setVersion("1.0");
        webViewUserInfo.setUid(UserMgr.getInstance().getUserInfo().userId);
        webViewUserInfo.setUdbUserId(UserMgr.getInstance().getUserInfo().udbUserId);
        webViewUserInfo.setAppId("1005");
        webViewUserInfo.setBizToken(UdbApi.getToken());
        webViewUserInfo.setClang(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
        webViewUserInfo.setNickName(UserMgr.getInstance().getUserInfo().nickName);
        webViewUserInfo.setCountry(LanguageProperties.language.get());
        webViewUserInfo.setAppVersion(SystemUtil.getAppVersion());
        webViewUserInfo.setJsApiVersion(12);
        webViewUserInfo.setAvatarUrl(UserMgr.getInstance().getUserInfo().avatarUrl);
        webViewUserInfo.setSex(UserMgr.getInstance().getUserInfo().sex);
        webViewUserInfo.setBirthday(new Date(UserMgr.getInstance().getUserInfo().birthday));
        webViewUserInfo.setUa(SystemUtil.getUserAgent());
        webViewUserInfo.setGuid(com.dallevex.nimogameassist.utils.SystemUtil.getGuid());
        webViewUserInfo.setMid(LiveStaticsicsSdk.a(App.getInstance()));
        return webViewUserInfo.toJsonString();
    }

    /**
     * Missing params or a missing key give "" rather than null.
     */
    private String getCallbackName(Map<String, String> params) {
        if (null != params && params.containsKey("callback")) {
            return params.get("callback");
        }

        return "";
    }

    /**
     * Every id gets the same priority, 0.
     */
    @Override
    public int getPriority(String id) {
        return 0;
    }

    /**
     * Goes through the overridden setVisibility, so closing also blanks the page and clears its
     * history.
     */
    @JsApi("nimo://huya.calnorel.com/close_window")
    public void closeWindow() {
        setVisibility(View.GONE);
    }

    /**
     * Color 0 is fully transparent; the background drawable's alpha is zeroed as well, so the page
     * shows through to whatever lies beneath.
     */
    private void makeWebViewTransparent() {
        try {
            if (null == webView) return;

            webView.setBackgroundColor(0);
            if (null != webView.getBackground()) {
                webView.getBackground().setAlpha(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignored entirely when not initialized, including requests to hide. Hiding loads an empty
     * document and clears history, so showing again shows a blank page until loadUrl is called.
     * After release the null check skips the blanking.
     */
    @Override
    public void setVisibility(int visibility) {
        if (!initialized) {
            return;
        }
        super.setVisibility(visibility);
        if (visibility == GONE && webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
        }
    }

    /**
     * Unregistering first stops distribute from running scripts on a WebView that is being torn
     * down. The WebView is blanked, detached from its parent, destroyed and nulled in that order.
     */
    public void release() {
        HandlerMessage.unregister(this);
        try {
            if (null != webView) {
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

    /**
     * Packets with URI 1401 are decoded as WS_JServerPacket: their protocol name is the key, the
     * quoted name is the first argument and protocolCallback is used. All others use the URI as a
     * decimal string key, unquoted as the first argument, with socketMsgCallback. For example URI
     * 42 with bytes 01 02 03 gives 42,"AQID". Nothing is sent unless the key is registered and a
     * callback name is set.
     */
    @Override
    public void distribute(long id, Object obj, Result result) {
        try {
            if (obj instanceof DOWN_PACKET) {
                DOWN_PACKET packet = (DOWN_PACKET) obj;

                long uid = packet.getIUri();
                String protocol = null;
                String data = null;
                // 1.业务msg类型的协议，2.组件消息协议
                int callMode = 1;
                String callback = null;

                if (uid == 1401) {
                    // 获取协议名称 和 消息内容
                    WS_JServerPacket pkt = (WS_JServerPacket) decodeJceStruct(WS_JServerPacket.class, packet);
                    protocol = pkt.getSProtocolName();
                    // sData is a String, so its bytes here come from the platform default charset
                    // before Base64 encoding.
                    byte[] msg = pkt.sData.getBytes();
                    data = Base64.encodeToString(msg, Base64.DEFAULT);
                    callMode = 2;
                } else {
                    byte[] bytes = packet.getSMsg();
                    data = Base64.encodeToString(bytes, Base64.DEFAULT);
                }
                StringBuilder fomattedData = new StringBuilder();

                if (callMode == 1) {
                    protocol = uid + "";
                    callback = socketMsgCallback;
                    fomattedData.append(uid);
                } else if (callMode == 2) {
                    callback = protocolCallback;
                    fomattedData.append("\"").append(protocol).append("\"");
                }
                fomattedData = fomattedData.append(",").append("\"").append(data).append("\"");
                if (protocol != null) {
                    if (socketRegistCallBack != null && socketRegistCallBack.isRegistered(protocol)) {
                        if (callback != null) {
                            // Base64.DEFAULT inserts line breaks, which would split the string
                            // literal inside the javascript: URL, so they are stripped.
                            String str = fomattedData.toString().replace("\n", "").replace("\r", "");
                            executeJsCallbackAlt(callback, str);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The target is instantiated through its no-argument constructor and filled from the packet's
     * sMsg bytes. Reflection failures return null, which makes the caller throw inside its own
     * catch. A class that is not a JceStruct throws ClassCastException out of this method.
     */
    public Object decodeJceStruct(Class target, DOWN_PACKET packet) {
        try {
            JceStruct resObj = (JceStruct) target.newInstance();
            JceInputStream is = new JceInputStream(packet.getSMsg());
            resObj.readFrom(is);
            return resObj;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * content is URL-decoded and shown as a short toast. If decoding throws
     * UnsupportedEncodingException the raw text is shown; empty content shows nothing.
     */
    @JsApi("nimo://huya.calnorel.com/toast")
    public void toast(Map<String, String> parmas) {
        if (parmas == null) {
            return;
        }

        try {
            String content = parmas.get("content");
            String timeLength = parmas.get("time_length");

            if (content != null && content.length() > 0) {
                try {
                    content = URLDecoder.decode(content, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                ToastHelper.showShortText(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends only the link flag, not the full room info, through the same "2000" channel.
     */
    @Override
    public void onLinkChanged(boolean isLinking) {
        pushRoomInfoToJs(getLiveInfoChange(), "from live room update");
    }

    /**
     * 将状态推送给js层
     *
     * @param content
     */
    private void pushRoomInfoToJs(String content, String from) {
        // Content is sent only when a business callback is set and "2000" is registered; otherwise
        // just the callback name is logged. For example content "ab" becomes "YWI=" and the script
        // javascript:cb(2000,"YWI=").
        try {
            String callbackMethod = businessMsgCallback;
            if (content != null && !TextUtils.isEmpty(callbackMethod)
                    && businessRegistCallBack != null && businessRegistCallBack.isRegistered("2000")) {
                LogUtils.b("devlog webview isLinkOrNotUpdate roomInfo : " + content + "      from : " + from);
                StringBuilder sb = toQuotedBase64("2000", content.getBytes(StandardCharsets.UTF_8));

                if (callbackMethod != null && sb != null) {
                    executeJsCallbackByParams("2000", callbackMethod, sb.toString().replace("\n", "").replace("\r", ""));
                }
            } else {
                LogUtils.b("devlog webview has not register id callbackStr : " + callbackMethod);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSubLinkChanged(boolean isSubLinking) {
        // A sub-link change is only logged and nothing reaches the page.
        LogUtils.b("devlog LiveRoomInfoManager web isPk : " + isSubLinking);
    }

    /**
     * eventId is only null-checked and does not appear in the result. The result is the Base64 of
     * msg in double quotes, or an empty builder when either input is null or encoding throws.
     */
    private StringBuilder toQuotedBase64(String eventId, byte[] msg) {
        StringBuilder sb;
        try {

            if (eventId != null && msg != null) {
                sb = new StringBuilder();
                LogUtils.b("devlog webview web isLinkOrNotUpdate content : " + new String(msg));
                String content2 = Base64.encodeToString(msg, Base64.DEFAULT);
                LogUtils.b("devlog webview web isLinkOrNotUpdate content2 : " + content2);
                sb = sb.append("\"").append(content2).append("\"");

            } else {
                sb = new StringBuilder("");

            }
        } catch (Exception e) {
            e.printStackTrace();
            sb = new StringBuilder("");

        }

        return sb;
    }

}
