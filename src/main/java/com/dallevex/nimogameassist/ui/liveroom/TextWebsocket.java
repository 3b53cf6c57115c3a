/*
 * Connects the shared WebSocketHelper once push has started, then sets up message handling once
 * the connection reports its initialisation. The constructor registers this object as the helper's
 * push state listener; startWebsocket starts the websocket service, and onPushStarted calls
 * connect, which builds a ConnectInfo from the logged-in user and asks the helper to connect. When
 * init completes, topics for the system and chosen languages are subscribed, several receivers are
 * initialised, and conversation history is requested unless a request is already running.
 * disconnect clears the listener and releases the conversation data.
 */
package com.dallevex.nimogameassist.ui.liveroom;

import android.content.Context;

import com.dallevex.nimogameassist.api.IStartPushStateListener;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.msg.GetNetworkConversationData;
import com.dallevex.nimogameassist.msg.NewMsgReceive;
import com.dallevex.nimogameassist.openlive.OpenLiveRoomFavorLiveReceive;
import com.dallevex.nimogameassist.services.BanProhibition;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.vote.VoteBroadReceive;
import com.dallevex.nimogameassist.websocket.WebSocketHelper;
import com.dallevex.nimogameassist.websocket.model.ConnectInfo;

public class TextWebsocket implements IStartPushStateListener {

    private GetNetworkConversationData conversationData;

    private Context context;

    public TextWebsocket(Context context) {
        this.context = context;
        // Registered here so that onPushStarted, and through it connect, runs as soon as the
        // helper reports that push has started.
        WebSocketHelper.getInstance().setPushStateListener(this);
        conversationData = new GetNetworkConversationData();
    }

    public void startWebsocket() {
        WebSocketHelper.startWebSocketService(context);
    }

    public void stopWebsocket() {
        WebSocketHelper.stopWebSocketService(context);
    }

    public void connect() {
        ConnectInfo connectInfo = new ConnectInfo();

        // Without user info, the ConnectInfo is passed on with none of its fields set.
        if (UserMgr.getInstance().getUserInfo() != null) {
            connectInfo.setToken(UdbApi.getToken());//ws token
            connectInfo.setUserId("" + UserMgr.getInstance().getUserInfo().udbUserId);//用户id
            // Falls back to "1.0" when there is no login data; otherwise the login cookie's
            // version is used.
            connectInfo.setCookieVersion(UserMgr.getInstance().getLoginData() == null ?
                    "1.0" : UserMgr.getInstance().getLoginData().cookie.version);
            // Client info joins the channel name, the app version name and a fixed store name with
            // '&'.
            connectInfo.setClientInfo(SystemUtil.getChannelName() + "&" + com.dallevex.nimogameassist.core
                    .util.SystemUtil.getVersionName() + "&" + "GooglePlay");//用户渠道标识
            connectInfo.setUrl(BaseConstant.TUBE_WEBSOCKET_URL);
            connectInfo.setLanguage(SystemUtil.getLanguageCode());//语言版本
            connectInfo.setNsLaunchValue(SystemUtil.getNsLaunchValue());
        }

        WebSocketHelper.getInstance().connectWithListener(connectInfo, new WebSocketHelper.ConnectWebsocketStateListener() {
            @Override
            public void onConnected() {
                LogManager.info(3, "TextWebsocket",
                        "-----TextWebsocket--onWebSocketConnected");
            }

            @Override
            public void onInitCompleted() {
                LogManager.info(3, "TextWebsocket",
                        "-----TextWebsocket--onWebSecketInitCompleted");

                // Subscribes only after init completes: the sub topic uses the system language,
                // the name topic the chosen language, and the lang topic both.
                WebSocketHelper.getInstance().subscribeSubTopic(SystemUtil.getLanguageCode());
                WebSocketHelper.getInstance().subscribeNameTopic(LanguageProperties.language.get());
                WebSocketHelper.getInstance().subscribeLangTopic(SystemUtil.getLanguageCode(),LanguageProperties.language.get());
                BanProhibition.preload();

                NewMsgReceive.init();
                VoteBroadReceive.init();
                OpenLiveRoomFavorLiveReceive.ensureRegistered();
                // The isLoading check keeps a second, overlapping history request from starting if
                // init completes again while one is running.
                if (!conversationData.isLoading()) {
                    conversationData.requestSessionHistory();
                }
            }

            @Override
            public void onDisconnected() {
                LogManager.info(3, "TextWebsocket", "-----TextWebsocket--onWebSocketDisconnected");
            }
        });
    }

    public void disconnect() {
        // Clearing the listener stops later push-started reports from calling connect on this
        // object again.
        WebSocketHelper.getInstance().setPushStateListener(null);

        conversationData.release();
    }

    @Override
    public void onPushStarted() {
        connect();
    }
}
