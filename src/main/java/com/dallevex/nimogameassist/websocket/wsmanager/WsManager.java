/*
 * Manages one OkHttp WebSocket to a fixed URL. startConnect moves the status from idle to
 * connecting and opens the socket. The listener marks the socket connected on open and forwards
 * every event to an optional WsStatusListener. stopConnect closes the socket and returns to idle.
 * The webSocket field is created and cleared under a ReentrantLock. Sends go through only while
 * connected, and a failed send or a socket failure calls reconnect on the WebSocketChannel
 * singleton.
 */
package com.dallevex.nimogameassist.websocket.wsmanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.websocket.WebSocketChannel;
import com.dallevex.nimogameassist.websocket.wsmanager.listener.WsStatusListener;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * ================================================
 * 描    述：建立 WebSocket 连接
 * ================================================
 */
public class WsManager implements IWsManager {
    String TAG = "WsManager";
    private static final int DEFAULT_TIMEOUT = 10 * 1000;          //超时时间
    private static final long HEARTBEAT_INTERVAL = 2 * 60 * 1000;  //每次发送心跳包的时间间隔毫秒
    private Context context;
    private String url;
    private OkHttpClient client;
    private Request request;
    /**
     * Starts idle, becomes connecting in buildConnect and connected in onOpen, and returns to idle
     * in disconnect.
     */
    private int status = WsStatus.STATUS_IDLE;
    private WsStatusListener statusListener;
    /**
     * Guards creating and clearing webSocket in initWebSocket and disconnect.
     */
    private Lock lock;//线程锁
    private WebSocket webSocket;
    private boolean shouldConnect = true;//是否需要连接

    private Handler mainHandler;//主线程 Handler

    /**
     * Copies context, url and client from the builder. A null client is replaced with a default
     * one on the first connect. The lock is created here so both guarded sections share it.
     */
    public WsManager(Builder builder) {
        mainHandler = new Handler(Looper.getMainLooper());
        context = builder.context;
        url = builder.url;
        client = builder.client;
        lock = new ReentrantLock();
    }

    /**
     * 建立WebSocket连接
     */
    private void initWebSocket() {
        Log.d(TAG, "initWebSocket");
        // The default client uses 3-second connect, read and write timeouts and retries on
        // connection failure.
        if (client == null) {
            client = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                    .readTimeout(3L, TimeUnit.SECONDS)
                    .writeTimeout(3L, TimeUnit.SECONDS)
                    .connectTimeout(3L, TimeUnit.SECONDS)
                    .build();
        }
        // The request is built once from url and reused by every later connect.
        if (request == null) request = new Request.Builder().url(url).build();

        try {
            lock.lockInterruptibly();
            try {
                // A socket is created only when none exists, so a second call before disconnect
                // keeps the current one. cancelAll first cancels every queued and running call on
                // the client's dispatcher, including calls made by other users of a shared client.
                if (webSocket == null) {
                    client.dispatcher().cancelAll();
                    webSocket = client.newWebSocket(request, webSocketListener);
                }
            } finally {
                lock.unlock();
            }
        } catch (InterruptedException e) {
            LogManager.info(3, TAG, "----------------xyz--------------initWebSocket InterruptedException");
            e.printStackTrace();
        }
    }

    @Override
    public WebSocket getWebSocket() {
        return webSocket;
    }

    public void setStatusListener(WsStatusListener statusListener){
        this.statusListener = statusListener;
    }

    @Override
    public boolean isConnected() {
        return status == WsStatus.STATUS_CONNECTED;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void startConnect() {
        Log.d(TAG, "startConnect");
        shouldConnect = true;
        buildConnect();
    }

    @Override
    public void stopConnect() {
        Log.d(TAG, "stopConnect");
        shouldConnect = false;
        disconnect();
    }

    /**
     * Asks the WebSocketChannel singleton, when one exists, to reconnect; this runs after a socket
     * failure or a failed send.
     */
    private void closeChannel() {
        WebSocketChannel websocketChannel = WebSocketChannel.getInstance();
        if(websocketChannel != null) websocketChannel.reconnect();
    }

    private WebSocketListener webSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // An open callback for a socket that is no longer the current field is closed with
            // code 1000 and ignored, so a stale socket cannot set the status to connected.
            if (WsManager.this.webSocket != webSocket){
                webSocket.close(WsStatus.CODE.NORMAL_CLOSE_CODE,WsStatus.TIP.NORMAL_CLOSE_REASON);
                return;//不是当前的socket
            }
            status = WsStatus.STATUS_CONNECTED;

            onConnected();
            if (statusListener != null) {
                    statusListener.onOpen(response);
                }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Message and close callbacks are forwarded unchanged to the listener.
            if (statusListener != null) {
                    statusListener.onByteMessage(bytes);
                }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
                if (statusListener != null) {
                    statusListener.onTextMessage(text);
                }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            if (statusListener != null) {
                    statusListener.onClosing(code, reason);
                }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (statusListener != null) {
                    statusListener.onClosed(code, reason);
                }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Reconnection goes through WebSocketChannel before the listener is told of the
            // failure.
            closeChannel();//直接让WebSocketChannel重连

            if (statusListener != null) {
                statusListener.onFailure(t, response);
            }
        }
    };

    private void onConnected() {
        Log.d(TAG, "connected");
        onClearState();
    }

    private void onClearState() {
    }


    /**
     * Returns at once when already idle. Otherwise it cancels dispatcher calls, then under the
     * lock sends a 1000 close. When OkHttp's close returns false because a shutdown was already
     * under way, the listener gets a synthetic onClosed with 1001. The field is then cleared so
     * the next connect builds a fresh socket.
     */
    private void disconnect() {
        if (status == WsStatus.STATUS_IDLE) return;
        Log.d(TAG, "disconnect");
        onClearState();
        if (client != null) {
            client.dispatcher().cancelAll();
        }

        if (webSocket != null) {
            try {
                lock.lockInterruptibly();
                try {
                    boolean isClosed = webSocket.close(WsStatus.CODE.NORMAL_CLOSE_CODE, WsStatus.TIP.NORMAL_CLOSE_REASON);
                    if (!isClosed && statusListener != null){
                        statusListener.onClosed(WsStatus.CODE.ABNORMAL_CLOSE_CODE,WsStatus.TIP.ABNORMAL_CLOSE_REASON);
                    }
                    webSocket = null;
                } finally {
                    lock.unlock();
                }
            } catch (InterruptedException e) {
            }
        }
        // Reset on every path that gets past the idle check.
        status = WsStatus.STATUS_IDLE;
    }

    private boolean buildConnect() {
        // Returns false while connecting or connected, so repeated startConnect calls cannot open
        // a second socket. For example, status 0 (connecting) stops here. Any other status is
        // marked connecting before the socket is created.
        if (status == WsStatus.STATUS_CONNECTED | status == WsStatus.STATUS_CONNECTING) {
            LogManager.info(3, TAG, "----------------xyz--------------mCurrentStatus=" + status
                    + ",mCurrentStatus == WsStatus.CONNECTED?"+(status == WsStatus.STATUS_CONNECTED)+",mCurrentStatus == WsStatus.CONNECTING?"+(status == WsStatus.STATUS_CONNECTING));
            return false;
        }
        Log.d(TAG, "buildConnect");
        status = WsStatus.STATUS_CONNECTING;

        initWebSocket();

        return true;
    }

    @Override
    public boolean sendText(String msg) {
        return send((Object) msg);
    }

    @Override
    public boolean sendBytes(ByteString msg) {
        return send(msg);
    }

    /**
     * Does nothing and returns false unless a socket exists and the status is connected. A message
     * that is neither String nor ByteString leaves isSend false and counts as a failed send.
     * OkHttp's send returns false when the frame cannot be queued, because the socket is closing
     * or its outgoing queue is full, and that triggers a reconnect through WebSocketChannel.
     */
    private boolean send(Object msg) {
        boolean isSend = false;
        if (webSocket != null && status == WsStatus.STATUS_CONNECTED) {
            if (msg instanceof String)
            isSend = webSocket.send((String) msg);
            else if (msg instanceof ByteString){
                isSend = webSocket.send((ByteString) msg);
            }
            if (!isSend){
                LogManager.info(3,TAG,"----------------xyz--------------send failed ,msg class name="+msg.getClass().getName());
                closeChannel();
            }
        }
        return isSend;
    }

    /**
     * Returns false for a null context or when the system reports no active network.
     */
    private boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                isAvailable = networkInfo.isAvailable();
            }
        }
        return isAvailable;
    }



    private int reconnectCount = 0;//重连次数

    /**
     * Tells the listener a reconnect is starting, then calls buildConnect, which does nothing if
     * the socket is already connecting or connected.
     */
    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            if (statusListener != null) {
                statusListener.onReconnect();
            }
            buildConnect();
        }
    };

    /**
     * Collects the constructor arguments. url must be set before startConnect because the request
     * is built from it; client is optional.
     */
    public static final class Builder {

        private Context context;
        private String url;
        private OkHttpClient client;

        public Builder(Context val) {
            context = val;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }


        public Builder client(OkHttpClient val) {
            client = val;
            return this;
        }


        public WsManager build() {
            return new WsManager(this);
        }
    }
}
