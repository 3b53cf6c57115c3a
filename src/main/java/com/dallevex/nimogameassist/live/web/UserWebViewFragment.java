/*
 * Hosts a full-screen web page whose JavaScript can subscribe to server socket packets and in-app
 * business messages and get them back as base64 text through named JS functions. setupViews reads
 * the start url from the arguments, creates the two RegistCallBack registries and subscribes the
 * fragment to HandlerMessage for DOWN_PACKET delivery; onDestroy removes that subscription. The
 * page drives the flow through UserWebViewJsCallBackImpl: it registers ids or protocol names and
 * sets callback function names, after which distribute checks each packet against the socket
 * registry and injects a "javascript:" call into the WebView. Business messages go through
 * sendBussinessMsg, which routes each message id to the business registry, an event-bus post or
 * the Listener.
 */
package com.dallevex.nimogameassist.live.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.apkfuns.logutils.LogUtils;
import com.calnorel.wup.nimobase.DOWN_PACKET;
import com.duowan.NimoStreamer.WS_JServerPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.endlive.CommonWebActivity;
import com.dallevex.nimogameassist.revenue.H5OpenDialogBean;
import com.dallevex.nimogameassist.revenue.utils.RegistCallBack;
import com.dallevex.nimogameassist.ui.appsetting.MsgCenterActivity;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <p>
 *     可接收 socket 消息与业务消息并回调给 js 的 WebView 页面
 * </p>
 */
 
public class UserWebViewFragment extends WebViewFragment implements IDistribute {

    /**
     * Socket subscriptions (numeric uri ids and protocol names) made by the page; created in
     * setupViews, so bridge calls arriving before then are dropped by their null checks.
     */
    private RegistCallBack socketRegistCallBack;
    /**
     * JS function name for packets delivered by numeric uri, taken from the page's msg_callback
     * parameter.
     */
    private String msgCallback;
    /**
     * JS function name for packets delivered by protocol name (uri 1401), taken from the page's
     * protocol_callback parameter.
     */
    private String protocolCallback;
    /**
     * Start url from the arguments; getInitialUrl turns null into "".
     */
    private String url3 = "";
    public static final String KEY_URL = "url";
    public static final String KEY_FROM = "from";
    private String from;
    /**
     * Business-message subscriptions, kept apart from the socket registry; filled when the page
     * sends messageId 1003.
     */
    private RegistCallBack businessRegistCallBack;
    /**
     * JS function name for business messages; set by messageId 1004 and kept when a later call
     * omits msg_callback.
     */
    private String businessMsgCallback;
    /**
     * Host hooks, told when the page calls closeWindow and after each page load.
     */
    private INormalCallback normalCallback;
    private Listener listener;
    private UserWebViewJsCallBackImpl jsCallBack3;
    private String lastCallback;


    /**
     * Lets the host react when the page sends business message 1007.
     */
    public interface Listener{
        void onAction();
    }

    /**
     * Stores source and url in the arguments, where setupViews reads them back, so a fragment
     * built this way starts on that url.
     */
    public static UserWebViewFragment newInstance(String from, String url3) {
        UserWebViewFragment fragment = new UserWebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_FROM, from);
        args.putString(KEY_URL, url3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a new bridge on every call, replacing jsCallBack3.
     */
    @Override
    public DefaultJsCallBack getCustomJsCallBack() {
        return initJsBridge();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Arguments are read first so url3 is set, then both registries are created before the
     * fragment subscribes to packets.
     */
    @Override
    public void setupViews() {
        getWebViewClient();
        socketRegistCallBack = new RegistCallBack();
        businessRegistCallBack = new RegistCallBack();
        HandlerMessage.register(DOWN_PACKET.class, this);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }






    /**
     * Bridge methods called by the page, each receiving its parameters as a string map; navigation
     * methods return early when the fragment has no context.
     */
    public class UserWebViewJsCallBackImpl extends DefaultJsCallBack{
        @Override
        public void skipBrowserUrl(Map<String, String> params) {
            if (UserWebViewFragment.this.getContext() == null) {
                return;
            }
            if (params == null || params.size() == 0) {
                return;
            }
            // Takes the value of the first entry whatever its key; with several entries, which one
            // comes first depends on the map implementation.
            String url = params.entrySet().iterator().next().getValue();
            com.dallevex.nimogameassist.utils.UpdateUtil.openUrl(url);
        }

        @Override
        public void jumpToMsgCenter() {
            if (UserWebViewFragment.this.getContext() == null) {
                return;
            }
            UserWebViewFragment.this.startActivity(new Intent(UserWebViewFragment.this.getContext(), MsgCenterActivity.class));
        }

        @Override
        public void skipLoadUrl(Map<String, String> params) {
            if (UserWebViewFragment.this.getContext() == null) {
                return;
            }
            if (params == null || params.size() == 0) {
                return;
            }
            // Only the "url" key is read; if it is missing, null is passed on to
            // CommonWebActivity.start.
            String url = params.get("url");
            CommonWebActivity.start(UserWebViewFragment.this.getContext(), url);
        }

        /**
         * ids and protocols arrive as URL-encoded comma lists; both are decoded, merged into one
         * list and added to the socket registry, e.g. ids "a%2Cb" decodes to "a,b" and registers
         * "a" and "b".
         */
        @Override
        public void registerSocketMsg(Map<String, String> params) {
            LogUtils.b("jdoe userwebview registerSocketMsg 0");
            if (params == null || socketRegistCallBack == null) {
                return;
            }
            try{
                LogUtils.b("jdoe userwebview registerSocketMsg 1");
                String ids = params.get("ids");
                String protocols = params.get("protocols");
                if (ids != null) {
                    // A decoding failure jumps to the catch, so nothing from this call is
                    // registered.
                    ids = URLDecoder.decode(ids,"UTF-8");
                }
                LogUtils.b("jdoe userwebview registerSocketMsg ids : " + ids);
                if (protocols != null) {
                    protocols = URLDecoder.decode(protocols,"UTF-8");
                }
                LogUtils.b("jdoe userwebview registerSocketMsg protocols : " + protocols);
                List<String> ids2 = new ArrayList<>();
                if (ids != null) {
                    splitIds(ids,ids2);
                }
                if (protocols != null) {
                    splitIds(protocols,ids2);
                }
                if (ids2.size() > 0) {
                    socketRegistCallBack.register(ids2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Parses its input like registerSocketMsg; ids "-1" or protocols "all" first clears the
         * whole registry, and the split entries are then unregistered from what remains.
         */
        @Override
        public void unregisterSocketMsg(Map<String, String> params) {
            LogUtils.b("jdoe userwebview unregisterSocketMsg 0");
            if (params == null || socketRegistCallBack == null) {
                return;
            }
            try{
                LogUtils.b("jdoe userwebview unregisterSocketMsg 1");
                String ids = params.get("ids");
                String protocols = params.get("protocols");
                if (ids != null) {
                    ids = URLDecoder.decode(ids,"UTF-8");
                }
                if (protocols != null) {
                    protocols = URLDecoder.decode(protocols,"UTF-8");
                }
                List<String> ids2 = new ArrayList<>();
                if ("-1".equals(ids) || "all".equals(protocols)) { // 注销所有注册id
                    socketRegistCallBack.clear();
                }
                if (ids != null) {
                    splitIds(ids,ids2);
                }
                if (protocols != null) {
                    splitIds(protocols,ids2);
                }
                if (ids2.size() > 0) {
                    socketRegistCallBack.unregister(ids2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        /**
         * Two-stage dispatch: the string messageId is mapped to a small code first, and an unknown
         * id keeps -1, falls to default and does nothing.
         */
        @Override
        public void sendBussinessMsg(Map<String, String> params) {
            if (params == null) {
                return;
            }
            String messageId = params.get("messageId");
            if (TextUtils.isEmpty(messageId)) {
                return;
            }
            LogUtils.b("jdoe userwebview sendBussinessMsg messageId : " + messageId);
            try {
                int code = -1;
                switch (messageId) {
                    case "1003":
                        code = 1;
                        break;
                    case "1004":
                        code = 2;
                        break;
                    case "1005":
                        code = 3;
                        break;
                    case "1010":
                        code = 4;
                        break;
                    case "1011":
                        code = 5;
                        break;
                    case "1000":
                        code = 0;
                        break;
                    case "1007":
                        code = 6;
                        break;
                }
                switch (code){
                    // 1000 posts an event carrying open=true and the page-supplied url, for a
                    // listener to show as a dialog.
                    case 0:
                        H5OpenDialogBean h5OpenDialogBean = new H5OpenDialogBean();
                        h5OpenDialogBean.setOpen(true);
                        h5OpenDialogBean.setUrl(params.get("url"));
                        EventBusUtil.post(h5OpenDialogBean);
                        break;
                    case 1:
                        registerBusinessMsg(params);
                        break;
                    case 2:
                        setBusinessMsgCallback(params);
                        break;
                    case 3:
                        unregisterBusinessMsg(params);
                        break;
                    // 1010 forwards the whole parameter map inside a pick-item event.
                    case 4:
                        EventBusUtil.post(new EBMessage.PickItemChoose(params));
                        break;
                    // 1011 posts only when "show" is present; any value other than "true",
                    // ignoring case, is sent as false.
                    case 5:
                        if(params != null) {
                            if(params.containsKey("show")) {
                                EventBusUtil.post(new EBMessage.PickStartGoBack("true".equalsIgnoreCase(params.get("show"))));
                            }
                        }
                        break;
                    case 6: {
                        if (listener != null) {
                            listener.onAction();
                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        /**
         * Either name may be set alone; a missing key keeps the earlier name, so the page can set
         * the two callbacks in separate calls.
         */
        @Override
        public void setSocketMsgCallback(Map<String, String> params) {
            if (params == null) {
                return;
            }
            String callbackStr = params.get("msg_callback");
            String callbackStr2 = params.get("protocol_callback");
            if (callbackStr != null) {
                msgCallback = callbackStr;
            }
            if (callbackStr2 != null) {
                protocolCallback = callbackStr2;
            }

        }


        /**
         * Keeps the payload in the inherited shareData and reveals the share button once the page
         * offers something to share.
         */
        @Override
        public void handleShareData(ShareData data) {
            LogUtils.b("jdoe UserWebViewJsCallBackImpl handlerShareJsData");
            if (data == null) {
                return;
            }
            shareData = data;
            if (shareButton != null) {
                shareButton.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Shows a short toast only for non-empty content; failures are logged and the call still
         * logs the parameters.
         */
        @Override
        public void toast(Map<String, String> param){
            try {
                if (param != null && param.containsKey("content") && !TextUtils.isEmpty(param.get("content"))) {
                    ToastHelper.showShortText(param.get("content"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            LogUtils.b("jdoe toast");
            LogUtils.b(param);
        }

        /**
         * Closing is left to the host; with no callback set the call has no effect.
         */
        @Override
        public void closeWindow() {
            if (normalCallback != null) {
                normalCallback.onCallback();
            }
        }

        @Override
        public void onUnassignedRequest(Map<String, String> args) {

        }

        @Override
        public WebView getWebView() {
            return UserWebViewFragment.this.webView;
        }
    }

    /**
     * Falls back to getContext when the fragment is not attached to an activity.
     */
    public UserWebViewJsCallBackImpl initJsBridge() {
        jsCallBack3 = new UserWebViewJsCallBackImpl();
        jsCallBack3.setContext(getActivity() == null ? getContext() : getActivity());
        return jsCallBack3;
    }

    @Override
    public String getInitialUrl() {
        return url3 == null ? "" : url3;
    }

    /**
     * Forwards every finished page load to the host callback, if one is set.
     */
    @Override
    public void onPageLoaded(WebView webView, String s) {
        if (normalCallback != null) {
            normalCallback.onUrlLoaded(webView, s);
        }
    }

    /**
     * Ignores empty urls and calls that arrive before the WebView exists.
     */
    @Override
    public void loadUrl(String s) {
        if (TextUtils.isEmpty(s) || webView == null) {
            return;
        }
        super.loadUrl(s);
    }

    /**
     * True only when the WebView exists and has a page to go back to.
     */
    public boolean initWebView(){
        return webView != null && webView.canGoBack();
    }

    /**
     * Steps the WebView back one page when it has history; otherwise does nothing.
     */
    public void showLoading() {
        if (webView != null&&webView.canGoBack()){
            webView.goBack();
        }
    }

    /**
     * 通知js回调方法。
     *
     * @param callbackId js回调方法名
     * @param base64Data js回调数据
     */
    public void executeJsCallback(String callbackId, String base64Data) {
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }
        if (webView == null) {
            return;
        }
        String script;
        // The data is placed between double quotes as given; base64 text contains no quote
        // characters, so it stays a valid JS string.
        if (base64Data != null) {
            script = String.format(Locale.US, "javascript:%s(\"%s\");", callbackId, base64Data);
        }else {
            script = String.format(Locale.US, "javascript:%s(\"%s\");", "", "");
        }
        try {
            loadUrlOptionalReset(script, false);
            LogUtils.b("jdoe loadCallBackJs executeJsCallback : " + script);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Every route gets the same priority of 0.
     */
    @Override
    public int getPriority(String s) {
        return 0;
    }

    /**
     * Receives each DOWN_PACKET from HandlerMessage. For uri 1401 the packet body is decoded as
     * WS_JServerPacket: its protocol name becomes the id and the base64 of its sData goes to
     * protocolCallback. Any other uri sends the base64 of the raw sMsg to msgCallback with the uri
     * as id, e.g. uri 7 gives msgCallback(7,"...") once "7" is registered. Nothing is sent unless
     * the id is registered and the matching callback name is set.
     */
    @Override
    public void distribute(long timestamp, Object packet, Result result) {
        try {
            if (packet instanceof DOWN_PACKET){
                DOWN_PACKET packet1 = (DOWN_PACKET) packet;
                long iUri = packet1.getIUri();
                int type = 0;
                String base64Msg = "";
                String msgId = null;
                if (iUri == 1401L) {
                    WS_JServerPacket packet11 = (WS_JServerPacket) parsePacket(WS_JServerPacket.class, packet1);
                    msgId = packet11.getSProtocolName();
                    // getBytes() uses the platform default charset.
                    base64Msg = Base64.encodeToString(packet11.sData.getBytes(), Base64.DEFAULT);
                    type = 2;
                }else {
                    base64Msg = Base64.encodeToString(packet1.getSMsg(), Base64.DEFAULT);
                    type = 1;
                }
                StringBuilder msgStr = new StringBuilder();
                String callbackStr = null;
                if (type == 1) { // uri投递
                    msgId = String.valueOf(iUri);
                    callbackStr = msgCallback;
                    msgStr.append(iUri);
                }else if (type == 2) { // protocol投递
                    callbackStr = protocolCallback;
                    // Protocol names come from the packet, so they are escaped into a quoted JS
                    // literal; a numeric uri in the other branch needs no quoting.
                    msgStr.append(toJsStringLiteral(String.valueOf(msgId)));
                }
                msgStr.append(",");
                msgStr.append("\"");
                msgStr.append(base64Msg);
                msgStr.append("\"");
                LogUtils.b("jdoe userwebview handlerPacket msgId : " + msgId + "      ids : " + socketRegistCallBack.joinRegistered() + "      this: " + this + "      callbackStr : " + callbackStr);
                //投递到js
                if (msgId != null && socketRegistCallBack != null && socketRegistCallBack.isRegistered(msgId)) {
                    if (callbackStr != null) {
                        LogUtils.b("jdoe userwebview handlerPacket 2 msgId : " + msgId + "      this: " + this + "      callbackStr : " + callbackStr);
                        // Base64.DEFAULT inserts line breaks; stripping them keeps the injected
                        // script on one line and the JS string unbroken.
                        executeJsCallbackWithData(callbackStr, msgStr.toString().replace("\n", "").replace("\r", ""));
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static String toJsStringLiteral(String value) {
        StringBuilder builder = new StringBuilder("\"");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '_' || c == '.' || c == '-') {
                builder.append(c);
            } else {
                builder.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return builder.append("\"").toString();
    }

    /**
     * Builds "javascript:name(args);" and loads it; callers must make sure webView is set.
     */
    private void executeJsCallbackWithData(String callbackStr, String msgStr) {
        String body = "";
        if (msgStr != null) {
            body = "javascript:" + callbackStr + "(" + msgStr + ");";
        } else {
            body = "javascript:" + callbackStr + "();";
        }
        LogUtils.b("jdoe userwebview executeJsCallback2 callback : " + callbackStr + "      data : " + body);
        LogUtils.b("jdoe userwebview executeJsCallback 2 : " + body);
        KLog.fatal("revenue excute:" + body);
        webView.loadUrl(body);
    }

    /**
     * Creates the JCE struct through its no-argument constructor and fills it from the packet's
     * sMsg bytes; if instantiation fails, null is returned.
     */
    public Object parsePacket(Class tClass, DOWN_PACKET down_packet){
        Object o = null;
        try {
            o = (JceStruct) tClass.newInstance();
            JceInputStream jceInputStream = new JceInputStream(down_packet.getSMsg());
            ((JceStruct) o).readFrom(jceInputStream);
            return o;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Host registers its close and page-load hooks here.
     */
    public void setNormalCallback(INormalCallback callback) {
        normalCallback = callback;
    }

    /**
     * Business counterpart of registerSocketMsg; splitIds skips null input, so the keys need no
     * separate null check.
     */
    public void registerBusinessMsg(Map<String, String> params) {
        LogUtils.b("jdoe userwebview registerBusinessMsg 0");
        if (params == null || businessRegistCallBack == null) {
            return;
        }
        try{
            LogUtils.b("jdoe userwebview registerBusinessMsg 1");
            String ids = params.get("ids");
            String protocols = params.get("protocols");
            if (ids != null) {
                ids = URLDecoder.decode(ids,"UTF-8");
            }
            LogUtils.b("jdoe userwebview registerBusinessMsg ids : " + ids);
            if (protocols != null) {
                protocols = URLDecoder.decode(protocols,"UTF-8");
            }
            LogUtils.b("jdoe userwebview registerBusinessMsg protocols : " + protocols);
            List<String> ids2 = new ArrayList<>();
            splitIds(ids,ids2);
            splitIds(protocols,ids2);
            if (ids2.size() > 0) {
                businessRegistCallBack.register(ids2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Stores the callback name and, if id 2000 is already registered, pushes the current live room
     * info at once; the page therefore gets an initial value by sending 1003 for 2000 before 1004.
     */
    public void setBusinessMsgCallback(Map<String, String> params) {
        LogUtils.b("jdoe userwebview setBusinessMsgCallback 0");
        if (params == null) {
            return;
        }
        String msgCallback= params.get("msg_callback");
        LogUtils.b("jdoe userwebview setBusinessMsgCallback 1 businessMsgCallback : " + msgCallback);
                if (msgCallback != null) {
                    businessMsgCallback = msgCallback;
                }

        if (businessMsgCallback != null) {
            // 注册第一次能收到消息
            if (businessRegistCallBack != null && businessRegistCallBack.isRegistered("2000")) {
                LogUtils.b("jdoe userwebview setBusinessMsgCallback ids.contains(WebMsgIds.GET_LIVE_ROOM_INFO)");
                notifyRoomInfo(DefaultJsCallBack.getLiveRoomInfo(), "ids resigter");
            }
        }


    }

    /**
     * Sends only when info is non-null, a callback name is set and 2000 is registered; info is
     * UTF-8 encoded, base64-quoted and delivered as callback(2000,"..."). The from argument only
     * appears in the log.
     */
    private void notifyRoomInfo(String info, String from) {
        try {
            String callbackStr = businessMsgCallback;
            if (info == null || TextUtils.isEmpty(callbackStr) || businessRegistCallBack == null || !businessRegistCallBack.isRegistered("2000")) {
                LogUtils.b("jdoe webview has not register id callbackStr : " + callbackStr);
                return;
            }
            LogUtils.b("jdoe webview isLinkOrNotUpdate roomInfo : " + info + "      from : " + from);
            StringBuilder msgStr = toBase64Quoted("2000", info.getBytes(StandardCharsets.UTF_8));

            if (callbackStr != null && msgStr != null) {
                executeJsCallbackByParams("2000", callbackStr, msgStr.toString().replace("\n", "").replace("\r", ""));
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Unlike executeJsCallbackWithData, the id is written unquoted as its own argument, so JS
     * receives it as a number.
     */
    private void executeJsCallbackByParams(String msgId, String callbackStr, String msgStr) {
        String body = "";
        if (msgStr != null) {
            body = "javascript:" + callbackStr + "(" + msgId + "," + msgStr + ");";
        } else {
            body = "javascript:" + callbackStr + "();";
        }
        LogUtils.b("jdoe webview executeJsCallback executeJsCallbackByParams : " + body);
        KLog.fatal("revenue excute:" + body);
        webView.loadUrl(body);
    }

    /**
     * Returns the base64 wrapped in double quotes, or an empty builder for null input or on
     * failure; flag 0 is Base64.DEFAULT, whose line breaks the caller strips.
     */
    private StringBuilder toBase64Quoted(String msgId, byte[] data) {
        try {
            if (msgId == null || data == null) {
                return new StringBuilder("");
            }
            StringBuilder builder = new StringBuilder();
            LogUtils.b("jdoe webview web isLinkOrNotUpdate content : " + new String(data));
            String base64 = Base64.encodeToString(data, 0);
            LogUtils.b("jdoe webview web isLinkOrNotUpdate content2 : " + base64);
            builder.append("\"").append(base64).append("\"");
            return builder;
        }catch (Exception e){
            e.printStackTrace();
            return new StringBuilder("");
        }
    }

    /**
     * Mirrors unregisterSocketMsg on the business registry, including the "-1"/"all"
     * clear-everything rule.
     */
    public void unregisterBusinessMsg(Map<String, String> params) {
        LogUtils.b("jdoe userwebview setBusinessMsgCallback 0");
        if (params == null || businessRegistCallBack == null) {
            return;
        }
        try{
            LogUtils.b("jdoe userwebview setBusinessMsgCallback 1");
            String ids = params.get("ids");
            String protocols = params.get("protocols");
            if (ids != null) {
                ids = URLDecoder.decode(ids,"UTF-8");
            }
            LogUtils.b("jdoe userwebview setBusinessMsgCallback ids : " + ids);
            if (protocols != null) {
                protocols = URLDecoder.decode(protocols,"UTF-8");
            }
            LogUtils.b("jdoe userwebview setBusinessMsgCallback protocols : " + protocols);
            if ("-1".equals(ids) || "all".equals(protocols)) { // 注销所有注册id
                businessRegistCallBack.clear();
            }
            List<String> ids2 = new ArrayList<>();
            splitIds(ids,ids2);
            splitIds(protocols,ids2);
            if (ids2.size() > 0 && businessRegistCallBack != null) {
                businessRegistCallBack.unregister(ids2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Splits on commas without trimming; String.split keeps empty middle entries and drops
     * trailing ones, so "a,,b," yields "a", "", "b".
     */
    private void splitIds(String ids,List<String> ids2) {
        if (ids == null | "".equals(ids)) {
            return;
        }
        if (ids.contains(",")) {
            String[] idsStr = ids.split(",");
            ids2.addAll(Arrays.asList(idsStr));
        }else {
            ids2.add(ids);
        }

    }
    /**
     * Copies source and url from the arguments; a missing key leaves the field's earlier value, ""
     * for url3.
     */
    private void getWebViewClient() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey(KEY_FROM)) {
            from = bundle.getString(KEY_FROM);
        }

        if (bundle.containsKey(KEY_URL)) {
            url3 = bundle.getString(KEY_URL);
        }
    }

    /**
     * Removes the fragment from HandlerMessage so packets stop reaching it after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        HandlerMessage.unregister(this);
        LogUtils.b("jdoe userwebview ondestory");
    }

    /**
     * Uses reflection to set Fragment's private mChildFragmentManager to null after detach; any
     * failure, such as the field not existing, is only logged.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The listener is called when the page sends business message 1007.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
