/*
 * Owns the single websocket connection through a lazily created singleton. It builds a
 * WebSocketClient on a pool thread, encodes outgoing JceStructs into TubePackets and passes
 * incoming frames to MessageDispatcher. State arrives from the client through SocketClientListener
 * and goes out to WebSocketStateListeners: onOpen marks the channel connected and notifies
 * onConnected, and a login response with result code 0 notifies onInitCompleted. Failures while
 * connecting or sending, and the client's onError, all go through reconnect. reconnect closes the
 * current client and retries after a fixed delay with the last url and TubeId.
 */
package com.dallevex.nimogameassist.websocket;

import android.content.Context;
import android.util.Log;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.websocket.data.StateListenerList;
import com.dallevex.nimogameassist.websocket.handler.handlerpacket.HandlerPool;
import com.dallevex.nimogameassist.websocket.jce.TLoginRsp;
import com.calnorel.wup.front.TubeId;
import com.dallevex.nimogameassist.websocket.packet.TubePacket;

import java.nio.ByteBuffer;
import java.nio.channels.NotYetConnectedException;

public final class WebSocketChannel implements WebSocketClient.SocketClientListener {

    private final static String logTag = WebSocketChannel.class.getSimpleName();
    private final static int RECONNECT_DELAY_MS = 3000;
    private static WebSocketChannel instance;
    private StateListenerList stateListeners = new StateListenerList();
    private String host;
    private WebSocketClient client;
    private TubeId tubeId;
    /**
     * True only between onOpen and the next reconnect or closeClient; sendBytes drops all data
     * while it is false.
     */
    private boolean connected = false;
    /**
     * Keeps more than one retry from being scheduled at a time; set while a retry is pending and
     * cleared once the retried connect has been attempted.
     */
    private volatile boolean reconnecting = false;
    private volatile boolean destroyed = false;
    private Context context;
    private MessageDispatcher dispatcher = new MessageDispatcher();

    public static WebSocketChannel getInstance() {
        if (instance == null) {
            synchronized (WebSocketChannel.class) {
                if (instance == null) {
                    instance = new WebSocketChannel();
                }
            }
        }
        return instance;
    }

    private WebSocketChannel() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private static int sequence;

    private synchronized int nextSequence() {
        return sequence++;
    }


    private String url;

    /**
     * The url and TubeId are stored even when already connected, so the next reconnect uses the
     * latest values; an open connection is not replaced.
     */
    public synchronized void connect(final String url, final TubeId tubeId) {
        this.tubeId = tubeId;
        this.url = url;
        if (connected) {
            return;
        }
        setHost(url);
        RunThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (!isNetworkAvailable()) {
                    reconnecting = false;
                    reconnect();
                } else {
                    if (destroyed) {
                        LogManager.info(3, logTag, "----------------ljc--------------isDestroy=" + destroyed);

                        return;
                    }
                    LogManager.info(3, logTag, "----------------ljc--------------connect");
                    // A new client is built for every attempt. Any previous client still held is
                    // disconnected first.
                    if (client != null) {
                        client.disconnect();
                    }
                    // The client is built from the url and TubeId fields as they are at run time,
                    // not from the method arguments, so a later connect call's values win.
                    client = new WebSocketClient(context, WebSocketChannel.this.url, WebSocketChannel.this.tubeId, WebSocketChannel.this);
                    LogManager.info(3, logTag, "----------------ljc--------------connect2");
                    try {

                        // Returning normally only means the connect was started; connected becomes
                        // true later, when the client reports onOpen.
                        client.connect();
                        reconnecting = false;
                        LogManager.info(3, logTag, "----------------ljc--------------connect3");

                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        // reconnecting is cleared before each reconnect call, otherwise
                        // reconnect's guard could return without scheduling a retry.
                        reconnecting = false;
                        reconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                        reconnecting = false;
                        reconnect();
                    } catch (Throwable e) {
                        e.printStackTrace();
                        reconnecting = false;
                        reconnect();
                    }

                    LogManager.info(3, logTag, "----------------ljc--------------connect end");
                }

            }
        });

    }

    public synchronized void reconnect() {
        // Marks the channel disconnected even when the guard below returns, so sends stop at once.
        connected = false;
        LogManager.info(3, logTag, "----------------ljc--------------reConnectWesocket = isReconnecting =" + reconnecting + ",isDestroy= " + destroyed);

        if (reconnecting || destroyed) {
            return;
        }
        LogManager.info(3, logTag, "----------------ljc--------------reConnectWesocket disconnect = isReconnecting =" + reconnecting);


        // closeClient resets reconnecting to false, so the flag has to be set after it, not
        // before.
        closeClient();
        reconnecting = true;
        scheduleReconnect();
    }

    /**
     * Disconnecting the client also stops its heartbeat monitor; the client is dropped so the next
     * connect builds a fresh one.
     */
    protected void closeClient() {
        if (client != null) {
            client.disconnect();
        }

        connected = false;
        reconnecting = false;
        client = null;

    }

    /**
     * Only this instance is marked destroyed; clearing the static instance means the next
     * getInstance call builds a new channel that can connect.
     */
    protected void destroy() {
        destroyed = true;
        closeClient();
        instance.clearStateListeners();
        instance = null;
    }

    private void sendBytes(byte[] data) {
        // Data sent before onOpen or after a disconnect is dropped with no error to the caller.
        if (!connected) {
            return;
        }

        try {
            if (client != null) {
                client.send(data);
            }
        } catch (NotYetConnectedException e) {
            e.printStackTrace();
            LogManager.info(3, logTag, "----------------ljc-------send-------NotYetConnectedException");
            reconnect();
        } catch (Throwable e) {
            LogManager.info(3, logTag, "----------------ljc--------send------Throwable");
            e.printStackTrace();
            reconnect();
        }

    }

    public void sendStruct(JceStruct msg, int appid) {
        // A negative uri means the struct's class is not registered in HandlerPool, so nothing is
        // sent.
        int cmdType = HandlerPool.getInstance().getUri(msg.getClass());
        if (cmdType < 0) {
            LogManager.info(3, logTag, String.format("%s is unregistered", msg.getClass().getSimpleName()));
            return;
        }
        LogManager.info(3, logTag, String.format("cmd type:%d, appid:%d", cmdType, appid));
        TubePacket p = new TubePacket();
        p.uri = cmdType;
        p.appid = appid;
        p.reserved = 0;

        JceOutputStream jos = new JceOutputStream(0);
        msg.writeTo(jos);
        p.data = jos.toByteArray();
        sendBytes(p.getByteBuffer().array());
    }

    public void send(JceStruct msg) {
        sendStruct(msg, 0);
    }

    public void addStateListener(WebSocketStateListener listener) {
        this.stateListeners.addListener(listener);
    }

    public void removeStateListener(WebSocketStateListener listener) {
        this.stateListeners.removeListener(listener);
    }

    public void clearStateListeners() {
        this.stateListeners.clear();
    }

    @Override
    public void onOpen() {
        LogManager.info(3, logTag, "WebSocketChannel connected.");
        LogManager.info(3, logTag, "----------------ljc--------------WebSocketChannel onOpen.");
        // Set before notifying, so a listener that sends from onConnected, such as the login
        // request, passes the check in sendBytes.
        this.connected = true;
        this.stateListeners.notifyConnected();
    }

    public void setHost(String host) {
        if (host == null) {
            this.host = host;
            return;
        }
        String prefix = "wss://";
        int i = host.trim().indexOf("wss://");
        if (i != 0) {
            prefix = "ws://";
            i = host.trim().indexOf("ws://");
        }
        if (i == 0) {
            host = host.trim().substring(prefix.length());
        }
        i = host.indexOf("/");
        if (i > -1) {
            host = host.substring(0, i);
        }
        i = host.indexOf(":");
        if (i > 0) {
            host = host.substring(0, i);
        }
        this.host = host;
    }

    @Override
    public void onMessage(ByteBuffer bytes) {

        TubePacket p = new TubePacket();
        p.readFrom(bytes);
        dispatcher.dispatch(p);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // Only logs; a close does not schedule a reconnect, unlike onError.
        LogManager.info(3, logTag, "WebSocketChannel closed. Reason:" + reason);

        LogManager.info(3, logTag, "----------------ljc--------------onClose losed. Reason:" + reason);
    }

    @Override
    public void onError(Throwable ex) {
        if (ex != null && ex.getMessage() != null) {
            Log.i(logTag, "WebSocketChannel closed. Error:" + ex.getMessage());
        }
        LogManager.info(3, logTag, "----------------ljc--------------onError Error:" + ex.getMessage());

        reconnect();

    }

    public void handleLoginRsp(TLoginRsp rsp) {
        int status = rsp.getIResCode();
        // A non-zero result code means listeners never get onInitCompleted, so the heartbeat in
        // WebSocketChannelMonitor is not started.
        if (status != 0) {
            LogManager.info(3, logTag, String.format("checkNotifyInitCompleted status=%d", status));
            return;
        }
        LogManager.info(3, logTag, "------------ljc-----------checkNotifyInitCompleted");
        this.stateListeners.notifyInitCompleted();
    }

    private boolean isNetworkAvailable() {
        return true;
    }

    private void scheduleReconnect() {
        RunThreadPool.schedule(new Runnable() {
            @Override
            public void run() {
                LogManager.info(3, logTag, "----------------ljc-------------WebSocketChannel reConnect");

                LogManager.info(3, logTag, "WebSocketChannel reConnect. ");

                // Runs after RECONNECT_DELAY_MS with the url and TubeId current at that moment;
                // the retried connect clears reconnecting once its attempt is made.
                WebSocketChannel.this.connect(url, tubeId);
            }
        }, (long) RECONNECT_DELAY_MS);
    }

    public interface WebSocketStateListener {
        void onConnected();

        void onInitCompleted();

        void onDisconnected();
    }

    /**
     * Receives a decoded UniPacket whose request id matches the id it was registered under in
     * MessageDispatcher.
     */
    public interface WupResponseListener {
        void onResponse(UniPacket pkt);
    }

}
