/*
 * Adapts WebSocketHelper to BizPushApi. connect starts the websocket service, keeps the caller's
 * listener and registers this object for push-state events. When the helper reports onPushStarted,
 * addConnectStateListener builds a ConnectInfo from the logged-in user and connects. The caller's
 * listener hears onConnected only when that connection reports init completed. A second listener,
 * stored by removeConnectStateListener, is notified from this object's own onInitCompleted while
 * this object is registered with the helper. init stops the service, start clears the push-state
 * listener and stop releases the helper.
 */
package com.dallevex.nimogameassist.ui.liveroom.bizpush;

import android.content.Context;

import com.dallevex.nimogameassist.api.BizPushApi;
import com.dallevex.nimogameassist.api.IConnectStateListener;
import com.dallevex.nimogameassist.api.IStartPushStateListener;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.websocket.WebSocketHelper;
import com.dallevex.nimogameassist.websocket.model.ConnectInfo;

public class WebsocketBizPushImpl implements BizPushApi, IStartPushStateListener, WebSocketHelper.ConnectWebsocketStateListener {
    /**
     * Listener from connect. It is handed to addConnectStateListener when push starts and cleared
     * by init; after that, a later onPushStarted connects with null, and the null check skips the
     * callback.
     */
    private IConnectStateListener connectStateListener;
    /**
     * Kept by removeConnectStateListener and called from this object's onInitCompleted.
     */
    private IConnectStateListener wsStateListener;

    @Override
    public void connect(final Context context, final IConnectStateListener listener) {
        // The service starts before this object registers for push-state events, and onPushStarted
        // then triggers the actual socket connect.
        WebSocketHelper.startWebSocketService(context);
        connectStateListener = listener;
        WebSocketHelper.getInstance().setPushStateListener(this);
    }

    @Override
    public void init(Context context) {
        WebSocketHelper.stopWebSocketService(context);
        connectStateListener = null;
    }

    @Override
    public void start() {
        // Unhooks this object, so later push-start events no longer lead to a connect.
        WebSocketHelper.getInstance().setPushStateListener(null);
    }

    @Override
    public void stop() {
        WebSocketHelper.getInstance().release();
    }

    @Override
    public void addConnectStateListener(final IConnectStateListener listener) {
        // Without user info the ConnectInfo keeps its default fields, and the connect is still
        // attempted with it.
        ConnectInfo connectInfo = new ConnectInfo();
        if (UserMgr.getInstance().getUserInfo() != null) {
            connectInfo.setToken(UdbApi.getToken());
            connectInfo.setUid(UserMgr.getInstance().getUserInfo().udbUserId + "");
            // The cookie version falls back to "1.0" when there is no login data.
            connectInfo.setCookieVersion(UserMgr.getInstance().getLoginData() == null ? "1.0" : UserMgr.getInstance().getLoginData().cookie.version);
            // The user agent, app version name and a fixed store tag are joined with ampersands.
            connectInfo.setUa(com.dallevex.nimogameassist.core.util.SystemUtil.getUserAgent() + "&"
                    + com.dallevex.nimogameassist.core.util.SystemUtil.getVersionName() + "&GooglePlay");
            connectInfo.setUrl(BaseConstant.TUBE_WEBSOCKET_URL);
            connectInfo.setDeviceType(com.dallevex.nimogameassist.utils.SystemUtil.getDeviceType());
            connectInfo.setDeviceId(com.dallevex.nimogameassist.core.util.SystemUtil.getDeviceId(com.dallevex.nimogameassist.core.App.getContext()));
        }

        // Each call passes a new anonymous listener. The caller's listener hears only init
        // completion; raw connect and disconnect events are only logged.
        WebSocketHelper.getInstance().connectWithListener(connectInfo,
                new WebSocketHelper.ConnectWebsocketStateListener() {
                    @Override
                    public void onConnected() {
                        LogManager.info(3,"TextWebsocket", "-----TextWebsocket--onWebSocketConnected");
                    }

                    @Override
                    public void onInitCompleted() {
                        LogManager.info(3,"TextWebsocket", "-----TextWebsocket--onWebSecketInitCompleted");
                        if (listener != null) {
                            listener.onConnected();
                        }
                    }

                    @Override
                    public void onDisconnected() {
                        LogManager.info(3,"TextWebsocket", "-----TextWebsocket--onWebSocketDisconnected");
                    }
                });
    }

    @Override
    public void bindUser(long topicId) {
        // The topic id is the presenter id that BizPushProxy.startLiveRoom passes in.
        WebSocketHelper.getInstance().subscribeIdTopic(topicId);
    }

    @Override
    public void unbindUser(long topicId) {
        WebSocketHelper.getInstance().unsubscribeIdTopic(topicId);
    }

    @Override
    public void subscribe(String deviceType, String language, String UA) {
        WebSocketHelper.getInstance().subscribeSubTopic(com.dallevex.nimogameassist.utils.SystemUtil.getDeviceType());
        WebSocketHelper.getInstance().subscribeNameTopic(LanguageProperties.language.getLanguageCode());
        WebSocketHelper.getInstance().subscribeLangTopic(com.dallevex.nimogameassist.utils.SystemUtil.getDeviceType(), LanguageProperties.language.getLanguageCode());

    }

    @Override
    public void unsubscribe(String deviceType, String language, String UA) {
        // This mirrors subscribe topic for topic and also ignores its parameters.
        WebSocketHelper.getInstance().unsubscribeSubTopic(com.dallevex.nimogameassist.utils.SystemUtil.getDeviceType());
        WebSocketHelper.getInstance().unsubscribeNameTopic(LanguageProperties.language.getLanguageCode());
        WebSocketHelper.getInstance().unsubscribeLangTopic(com.dallevex.nimogameassist.utils.SystemUtil.getDeviceType(), LanguageProperties.language.getLanguageCode());
    }

    @Override
    public void removeConnectStateListener(IConnectStateListener connectStateListener) {
        // The listener is kept either way. A non-null value registers this object with the helper,
        // and null unregisters it.
        wsStateListener = connectStateListener;
        if (connectStateListener == null) {
            WebSocketHelper.getInstance().removeConnectStateListener(this);
        } else {
            WebSocketHelper.getInstance().addConnectStateListener(this);
        }
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onPushStarted() {
        // Connects using whatever listener connect stored, which is null after init.
        addConnectStateListener(connectStateListener);
    }

    @Override
    public void onInitCompleted() {
        // Fires only while a listener was stored through removeConnectStateListener.
        if (wsStateListener != null) {
            wsStateListener.onConnected();
        }
    }
}
