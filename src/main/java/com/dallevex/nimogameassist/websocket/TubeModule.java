/*
 * Bridges the app's websocket service to the shared WebSocketChannel. connect builds a TubeId from
 * ConnectInfo and stores it in WebSocketHelper. It then registers this module as a channel state
 * listener and starts the channel with the given url or the configured default. Channel state
 * callbacks are relayed to every IWebsocketStateListener registered by identity, and isConnected
 * reports whether init has completed.
 */
package com.dallevex.nimogameassist.websocket;

import android.app.Application;
import android.os.RemoteException;
import android.text.TextUtils;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.websocket.aidl.IWebsocketStateListener;
import com.dallevex.nimogameassist.websocket.config.WebsocketConfig;
import com.calnorel.wup.front.TubeId;
import com.dallevex.nimogameassist.websocket.model.ConnectInfo;

import java.util.HashMap;
import java.util.Map;

public class TubeModule implements WebSocketChannel.WebSocketStateListener {

    private final static String logTag = TubeModule.class.getSimpleName();
    /**
     * One listener per identity; adding again with the same identity replaces the earlier
     * listener.
     */
    private Map<Integer, IWebsocketStateListener> stateListeners;
    private Application application;
    /**
     * Becomes true only in onInitCompleted, not in onConnected, so an open socket whose init has
     * not yet completed still reports false.
     */
    private boolean connected;

    public TubeModule(Application application) {
        this.application = application;
        this.stateListeners = new HashMap();
    }

    public boolean isConnected() {
        return this.connected;
    }

    public void addStateListener(int identity, IWebsocketStateListener listener) {
        this.stateListeners.put(Integer.valueOf(identity), listener);
    }

    public void removeStateListener(int identity) {
        if (this.stateListeners.containsKey(Integer.valueOf(identity))) {
            this.stateListeners.remove(Integer.valueOf(identity));
        }
    }

    public void connect(ConnectInfo info) {
        try {
            TubeId tubeId = new TubeId();
            tubeId.setIIdType(1);
            tubeId.setSToken(info.getToken());
            tubeId.setSUDBVer(info.getUdbVer());
            tubeId.setLUserid(Long.valueOf(info.getUserId()));
            tubeId.setSUA(info.getUa());
            tubeId.setSLang(info.getLang());
            tubeId.setSCountry(LanguageProperties.language.getCountry());
            tubeId.setSGuid(info.getGuid());
            // The same TubeId goes to WebSocketHelper and to the channel, which passes it on to
            // the client and its monitor for the login and heartbeat requests.
            WebSocketHelper.getInstance().setTubeId(tubeId);
            WebSocketChannel.getInstance().addStateListener(this);
            String uri = info.getUrl();
            // TextUtils.isEmpty is true for null as well as for an empty string, so a missing url
            // also falls back to the configured server.
            if (TextUtils.isEmpty(uri)) {
                uri = WebsocketConfig.getInstance().getWebsocketServer();
            }
            WebSocketChannel.getInstance().setContext(this.application);
            WebSocketChannel.getInstance().connect(uri, tubeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendStruct(JceStruct msg) {
        WebSocketHelper.sendStruct(msg);
    }

    @Override
    public void onConnected() {
        LogManager.info(3, logTag, "------------ljc-----------websocket--service onWebSocketConnected");
        if (this.stateListeners.size() > 0) {
            for (IWebsocketStateListener listener : this.stateListeners.values()) {
                if (listener != null) {
                    // Each listener is called inside its own try, so a RemoteException from one
                    // remote listener does not stop delivery to the rest.
                    try {
                        listener.onConnected();
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onInitCompleted() {
        LogManager.info(3, logTag, "------------ljc-----------websocket--service onWebSecketInitCompleted");
        // Set before the listeners are notified, so the flag already reads true while they run.
        this.connected = true;
        LogManager.info(3, logTag, "------------ljc-----------onWebSocketConnected mStateListeners size = " + this.stateListeners.size());
        if (this.stateListeners.size() > 0) {
            for (IWebsocketStateListener listener : this.stateListeners.values()) {
                LogManager.info(3, logTag, "------------ljc-----------onWebSocketConnected listener class name = " + listener.getClass().getName());
                if (listener != null) {
                    try {
                        listener.onInitCompleted();
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onDisconnected() {
        LogManager.info(3, logTag, "------------ljc-----------websocket--service onWebSocketDisconnected");
        this.connected = false;
        if (this.stateListeners.size() > 0) {
            for (IWebsocketStateListener listener : this.stateListeners.values()) {
                if (listener != null) {
                    try {
                        listener.onDisconnected();
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }
}
