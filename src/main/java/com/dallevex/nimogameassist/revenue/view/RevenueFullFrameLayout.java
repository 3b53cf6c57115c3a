/*
 * Hosts a transparent WebView whose page talks to native code through bridge URLs and receives
 * pushed socket messages back as JavaScript calls. Links the page opens are routed by the
 * WebViewClient: bridge URLs go to a JsBridge initialised with this layout, and only when the
 * current page's host matches the last URL given to loadUrl. The page picks socket ids or protocol
 * names through registerSocketMsg and names its handler functions through setSocketMsgCallback.
 * Each DOWN_PACKET that HandlerMessage delivers to distribute is Base64-encoded and passed to one
 * of those handlers, but only if its name was registered. destroyWebView ends the message
 * subscription that initView starts.
 */
package com.dallevex.nimogameassist.revenue.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.apkfuns.logutils.LogUtils;
import com.calnorel.wup.nimobase.DOWN_PACKET;
import com.duowan.NimoStreamer.WS_JServerPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.webview.WebViewUserInfo;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.jsinterface.JsApi;
import com.dallevex.nimogameassist.jsinterface.JsBridge;
import com.dallevex.nimogameassist.live.web.ShareData;
import com.dallevex.nimogameassist.live.web.UrlUtils;
import com.dallevex.nimogameassist.revenue.RevenueFullWebActivity;
import com.dallevex.nimogameassist.revenue.utils.RegistCallBack;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RevenueFullFrameLayout extends FrameLayout implements IDistribute {

    /**
     * Package-private; it is null after destroyWebView, which setVisibility and
     * makeWebViewTransparent check for.
     */
    WebView webView;
    private ShareData shareData;
    /**
     * Set only by loadUrl; the retry button reloads it and isTrustedPage takes its host as the one
     * trusted origin.
     */
    private String currentUrl;
    private DataStatusManager.IDataStatusChangeListener statusChangeListener;
    /**
     * Holds the ids and protocol names added by registerSocketMsg; distribute forwards a packet
     * only if its name is registered here.
     */
    private RegistCallBack registCallBack;
    private JsBridge jsBridge;
    private String userAgentSuffix;
    /**
     * Both callback names stay null until setSocketMsgCallback supplies them, and distribute sends
     * nothing for a packet type whose name is null.
     */
    private String msgCallback;
    private String protocolCallback;
    private DataStatusManager dataStatusManager;

    public RevenueFullFrameLayout(Context context) {
        super(context);
        initView();
    }

    public RevenueFullFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RevenueFullFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The order matters: findViewById needs the inflated layout, and initJsBridge must run before
     * setupWebView, which reads userAgentSuffix; otherwise the user agent would end in ";null".
     */
    private void initView() {
        inflate(getContext(), R.layout.br_revenue_full_framelayout, this);
        webView = findViewById(R.id.activity_web);
        statusChangeListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int status) {

            }

            @Override
            public void onRetryClick(View v) {
                // Retry does nothing if no URL has been loaded yet.
                if (!TextUtils.isEmpty(currentUrl)) {
                    loadUrl(currentUrl);
                }
            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.open_live_ranking_data), statusChangeListener);
        makeWebViewTransparent();
        initJsBridge();
        setupWebView();
        registCallBack = new RegistCallBack();
        // The subscription stays active until destroyWebView unregisters it.
        HandlerMessage.register(DOWN_PACKET.class, this);
    }

    /**
     * Puts the status manager in state 3 before loading; onPageFinished later moves it to 0, or to
     * 2 for about:blank.
     */
    public void loadUrl(String url) {
        dataStatusManager.setState(3);
        currentUrl = url;
        webView.loadUrl(url);
    }

    /**
     * Compares only hosts, case-insensitively, so scheme, port and path may differ; it returns
     * false before any loadUrl, when the WebView has no URL yet, or when currentUrl has no host.
     */
    private boolean isTrustedPage(WebView view) {
        String pageUrl = view.getUrl();
        if (TextUtils.isEmpty(currentUrl) || pageUrl == null) return false;
        String host = Uri.parse(currentUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    private void setupWebView() {
        try {
            WebSettings webViewSettings = webView.getSettings();
            // setMixedContentMode exists only from Lollipop on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // The suffix is joined to the stock user agent with a semicolon.
            webViewSettings.setUserAgentString(webView.getSettings().getUserAgentString() + ";" + userAgentSuffix);
            webViewSettings.setSupportZoom(true);
            webViewSettings.setLoadWithOverviewMode(true);
            webViewSettings.setUseWideViewPort(true);
            webViewSettings.setDefaultTextEncodingName("utf-8");
            webViewSettings.setLoadsImagesAutomatically(true);
            webViewSettings.setJavaScriptEnabled(true);
            webViewSettings.setSupportMultipleWindows(true);
            // The second call wins, so multiple windows end up disabled.
            webViewSettings.setSupportMultipleWindows(false);
            webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);

            // DOM storage, database and app cache are enabled only when a cache directory exists,
            // and that directory serves as the app cache path.
            File cacheFile = getContext().getCacheDir();
            if (cacheFile != null) {
                String cachePath = cacheFile.getAbsolutePath();
                webViewSettings.setDomStorageEnabled(true);
                webViewSettings.setDatabaseEnabled(true);
                webViewSettings.setAppCacheEnabled(true);
                webViewSettings.setAppCachePath(cachePath);
            }

            // Both shouldOverrideUrlLoading overloads always return true. Bridge URLs never
            // navigate and are dropped when the page is not trusted; every other URL is loaded
            // into this same WebView rather than an external browser.
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (JsBridge.isNimoUrl(url)) {
                        if (isTrustedPage(view)) jsBridge.dispatch(url);
                        return true;
                    } else {
                        view.loadUrl(url);
                        return true;
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // The request-based overload converts the request URL to a string and then
                    // follows the same rules as the string overload.
                    final String url = request.getUrl().toString();
                    if (JsBridge.isNimoUrl(url)) {
                        if (isTrustedPage(view)) jsBridge.dispatch(url);
                        return true;
                    } else {
                        view.loadUrl(url);
                        return true;
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // A blank page gets state 2; any other finished page gets state 0.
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
        } catch (Throwable e) {
            // Any failure during setup is only printed, which can leave the WebView partly
            // configured.
            e.printStackTrace();
        }
    }

    private void initJsBridge() {
        // The suffix is "nimostreamer-" followed by the app version name.
        userAgentSuffix = "nimostreamer-" + SystemUtil.getVersionName();
        jsBridge = new JsBridge();
        jsBridge.init(this);
    }

    /**
     * Both parameters are URL-decoded and comma-split into one list. For example, ids
     * "1001%2C1002" becomes "1001,1002", which gives "1001" and "1002"; adding protocols "abc"
     * yields a three-entry list. An empty list skips registration.
     */
    @SuppressWarnings("unused")
    @JsApi("nimo://huya.calnorel.com/register_socket_msg")
    public void registerSocketMsg(Map<String, String> params) {
        try {
            String ids = params.get("ids");
            String protocols = params.get("protocols");
            String decodedIds = (ids == null ? null : URLDecoder.decode(ids, "UTF-8"));
            String decodedProtocols = (protocols == null ? null : URLDecoder.decode(protocols, "UTF-8"));
            List<String> arraysMap = new ArrayList<>();
            if (decodedIds != null) {
                splitIds(decodedIds, arraysMap);
            }
            if (decodedProtocols != null) {
                splitIds(decodedProtocols, arraysMap);
            }
            // 调用真正方法注册
            if (arraysMap.size() > 0) {
                registCallBack.register(arraysMap);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty input adds nothing. String.split keeps empty entries in the middle but drops
     * trailing ones, so "a,,b" adds "a", "", "b" while "a," adds only "a"; duplicates are kept.
     */
    private void splitIds(String idsStr, List<String> arraysMap) {
        if (idsStr == null || "".equals(idsStr)) {
            return;
        }
        if (idsStr.contains(",")) {
            List<String> ids = Arrays.asList(idsStr.split(","));
            arraysMap.addAll(ids);
        } else {
            arraysMap.add(idsStr);
        }
    }

    @JsApi("nimo://huya.calnorel.com/unregister_socket_msg")
    public void unregisterSocketMsg(Map<String, String> params) {
        try {

            String ids = params.get("ids");
            String protocols = params.get("protocols");
            String decodedIds = (ids == null ? null : URLDecoder.decode(ids, "UTF-8"));
            String decodedProtocols = (protocols == null ? null : URLDecoder.decode(protocols, "UTF-8"));
            List<String> arraysMap = new ArrayList<>();
            if (decodedIds != null) {
                splitIds(decodedIds, arraysMap);
            }
            if (decodedProtocols != null) {
                splitIds(decodedProtocols, arraysMap);
            }
            // 调用真正方法注销
            if (arraysMap.size() > 0) {
                registCallBack.unregister(arraysMap);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @JsApi("nimo://huya.calnorel.com/set_socket_msg_callback")
    public void setSocketMsgCallback(Map<String, String> params) {
        String msg_callback = params.get("msg_callback");
        String protocol_callback = params.get("protocol_callback");
        if (msg_callback != null) {
            this.msgCallback = msg_callback;
        }
        if (protocol_callback != null) {
            this.protocolCallback = protocol_callback;
        }
    }

    /**
     * Does nothing unless UrlUtils.isJsFunctionName accepts the name. The object is pasted in as a
     * raw JavaScript argument, so it must already be valid JavaScript: name cb and object {"a":1}
     * give javascript:cb({"a":1});.
     */
    private void invokeJsCallback(String name, String object) {
        if (!UrlUtils.isJsFunctionName(name)) {
            return;
        }
        String js = null;
        if (object != null) {
            js = "javascript:" + name + "(" + object + ");";
        } else {
            js = "javascript:" + name + "();";
        }
        webView.loadUrl(js);
    }

    /**
     * Unlike invokeJsCallback, it does no name check. distribute passes an already comma-joined
     * argument list, so the message 1001,"QUJD" becomes javascript:cb(1001,"QUJD");.
     */
    private void invokeJsCallbackAlt(String name, String message) {
        String js = null;
        if (message != null) {
            js = "javascript:" + name + "(" + message + ");";
        } else {
            js = "javascript:" + name + "();";
        }
        webView.loadUrl(js);
    }

    @JsApi("nimo://huya.calnorel.com/get_user_info")
    public void getUserInfo(Map<String, String> params) {
        // The callback name comes from the "callback" parameter; the user-info JSON becomes its
        // argument.
        invokeJsCallback(getCallback(params), getUserInfo());
    }

    /**
     * Builds a fresh JSON snapshot on each call from UserMgr, UdbApi and system values. The
     * birthday long is passed to new Date, which reads it as epoch milliseconds, and the JS API
     * version is reported as 12.
     */
    private String getUserInfo() {
        WebViewUserInfo webViewUserInfo = new WebViewUserInfo();
        webViewUserInfo.setLang(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
        webViewUserInfo.setVersion("1.0");
        webViewUserInfo.setUid(UserMgr.getInstance().getUserInfo().userId);
        webViewUserInfo.setUdbUserId(UserMgr.getInstance().getUdbUserId());
        webViewUserInfo.setAppId("YOUR_APP_ID");
        webViewUserInfo.setBizToken(UdbApi.getToken());
        webViewUserInfo.setClang(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
        webViewUserInfo.setNickName(UserMgr.getInstance().getUserInfo() == null ? "" : UserMgr.getInstance().getUserInfo().nickName);
        webViewUserInfo.setCountry(LanguageProperties.language.getCountry());
        webViewUserInfo.setAppVersion(SystemUtil.getVersionName());
        webViewUserInfo.setJsApiVersion(12);
        webViewUserInfo.setAvatarUrl(UserMgr.getInstance().getUserInfo().avatarUrl);
        webViewUserInfo.setSex(UserMgr.getInstance().getUserInfo().sex);
        webViewUserInfo.setBirthday(new Date(UserMgr.getInstance().getUserInfo().birthday));
        webViewUserInfo.setUa(com.dallevex.nimogameassist.utils.SystemUtil.getReportChannel());
        webViewUserInfo.setGuid(com.dallevex.nimogameassist.utils.SystemUtil.getNsLaunchValue());
        webViewUserInfo.setMid(LiveStaticsicsSdk.getMid(App.getContext()));
        return webViewUserInfo.toJsonString();
    }

    /**
     * Returns "" when the map is null or has no "callback" key; a key mapped to null returns null.
     */
    private String getCallback(Map<String, String> param) {
        if (param == null || !param.containsKey("callback")) {
            return "";
        }
        return param.get("callback");
    }

    @JsApi("nimo://huya.calnorel.com/close_window")
    public void closeWindow() {
        // Going through the overridden setVisibility also blanks the page and clears its history.
        setVisibility(GONE);
    }

    /**
     * 设置WebView背景透明
     */
    private void makeWebViewTransparent() {
        try {
            if (webView == null) {
                return;
            }
            // A fully transparent colour, plus alpha 0 on any background drawable, lets the views
            // behind this layout show through.
            webView.setBackgroundColor(0x00000000);
            if (webView.getBackground() != null) {
                webView.getBackground().setAlpha(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only GONE blanks the page and clears history, so the next show starts fresh with
        // canGoBack false; INVISIBLE keeps the page.
        if (visibility == GONE) {
            if (webView != null) {
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();
            }
        }
    }


    /**
     * 销毁WebView
     */
    public void destroyWebView() {
        // Unregistering first stops distribute from being called while the WebView is torn down.
        // Once webView is null, loadUrl, canGoBack and goBack must not be called.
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
    public int getPriority(String action) {
        // Every action gets priority 0.
        return 0;
    }

    @Override
    public void distribute(long action, Object object, Result result) {
        try {
            if (object instanceof DOWN_PACKET) {
                DOWN_PACKET packet = (DOWN_PACKET) object;
                // 解析协议
                // 协议类型：1 为普通协议，2 为 WS_JServerPacket 协议
                int type = 0;
                long iUri = packet.getIUri();
                WS_JServerPacket parsedPack = null;
                String protocolName = null;
                String sMsg = null;
                // A uri of 1401 means the payload is a WS_JServerPacket: its protocol name is used
                // and its sData bytes, in the platform default charset, are Base64-encoded. Any
                // other uri sends the raw sMsg bytes, Base64-encoded.
                if (iUri == 1401) {
                    type = 2;
                    // If parsePacket returns null, the next line throws; the outer catch prints it
                    // and the packet is dropped.
                    parsedPack = (WS_JServerPacket) parsePacket(WS_JServerPacket.class, packet);
                    protocolName = parsedPack.getSProtocolName();
                    sMsg = Base64.encodeToString(parsedPack.sData.getBytes(), Base64.DEFAULT);
                } else {
                    type = 1;
                    sMsg = Base64.encodeToString(packet.getSMsg(), Base64.DEFAULT);
                }
                StringBuilder builder = new StringBuilder();
                // 回调方法名
                String sName = null;
                // The argument list differs by type: type 1 gives 1001,"<base64>" with the uri
                // unquoted and registered as its decimal string, while type 2 gives
                // "name","<base64>".
                if (type == 1) {
                    protocolName = String.valueOf(iUri);
                    sName = msgCallback;
                    builder.append(iUri);
                } else if (type == 2) {
                    sName = protocolCallback;
                    builder.append("\"");
                    builder.append(protocolName);
                    builder.append("\"");
                }
                builder.append(",");
                builder.append("\"");
                builder.append(sMsg);
                builder.append("\"");
                KLog.error("revenue-", builder.toString());
                // A type 1 packet is forwarded only if the decimal uri, such as "1001", was
                // registered; a type 2 packet needs its protocol name registered.
                if (protocolName != null && registCallBack != null && registCallBack.isRegistered(protocolName)) {
                    if (sName != null) {
                        // Base64.DEFAULT breaks its output into lines, and a line break inside the
                        // JavaScript string literal would break the call, so CR and LF are
                        // removed.
                        invokeJsCallbackAlt(sName, builder.toString().replace("\n", "").replace("\r", ""));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates cls by reflection and reads its fields from sMsg; the cast assumes cls is
     * WS_JServerPacket, and reflection failures return null.
     */
    public WS_JServerPacket parsePacket(Class cls, DOWN_PACKET packet) {
        JceStruct struct = null;
        try {
            struct = (JceStruct) cls.newInstance();
            struct.readFrom(new JceInputStream(packet.getSMsg()));
            return (WS_JServerPacket) struct;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }


    @JsApi("nimo://huya.calnorel.com/toast")
    public void toast(Map<String, String> param) {
        String content = param.get("content");
        String timeLength = param.get("time_length");
        // Empty or missing content shows nothing; if decoding fails, the undecoded text is shown,
        // always as a short toast.
        if (content != null && content.length() > 0) {
            try {
                content = URLDecoder.decode(content, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ToastHelper.showShortText(content);
        }
    }

    @JsApi("nimo://huya.calnorel.com/inner_browser")
    public void skipLoadUrl(Map<String, String> param) {
        if (param == null) {
            return;
        }
        String url = param.get("url");
        if (url != null && url.length() > 0) {
            try {
                String decodedUrl = URLDecoder.decode(url, "utf-8");
                RevenueFullWebActivity.start(getContext(), decodedUrl, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @JsApi("nimo://huya.calnorel.com/show_share_btn")
    public void showShareBtn(Map<String, String> param) {
        // The parameter map is turned into a ShareData, kept in shareData, and announced on the
        // event bus; mapping failures are printed and ignored.
        LogUtils.b("jdoe PushWebActivity shareBtn");
        try {
            Object o = com.dallevex.nimogameassist.utils.SystemUtil.mapToObject(param, ShareData.class);
            if (o != null && o instanceof ShareData) {
                shareData = (ShareData) o;
                EventBusUtil.post(new EBMessage.ShareBtn(shareData));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both navigation methods delegate to the WebView.
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }
}
