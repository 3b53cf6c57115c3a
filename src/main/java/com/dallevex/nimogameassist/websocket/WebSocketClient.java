/*
 * Wraps a WsManager over an OkHttp client with 3 second timeouts and turns its status callbacks
 * into SocketClientListener calls for WebSocketChannel. Each client owns a WebSocketChannelMonitor
 * for its TubeId, started when the socket opens and stopped by disconnect. Only binary frames are
 * passed on, as ByteBuffers; text frames go no further.
 */
package com.dallevex.nimogameassist.websocket;

import android.content.Context;

import com.dallevex.nimogameassist.common.log.LogManager;
import com.calnorel.wup.front.TubeId;
import com.dallevex.nimogameassist.websocket.wsmanager.WsManager;
import com.dallevex.nimogameassist.websocket.wsmanager.listener.WsStatusListener;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

public class WebSocketClient {
    private final static String logTag = WebSocketClient.class.getSimpleName();
    private TubeId tubeId;
    private SocketClientListener listener;
    private WebSocketChannelMonitor monitor;
    WsManager wsManager;
    private WsStatusListener statusListener = new WsStatusListener() {


        @Override
        public void onOpen(Response response) {
            // The monitor is started before the listener hears onOpen, so it is already registered
            // with the channel when the channel notifies onConnected and can send the login.
            super.onOpen(response);
            LogManager.info(3, logTag, "-----------ljc---------WsStatusListener onOpen " + response);
            monitor.start();
            if (listener != null) {
                listener.onOpen();
            }
        }


        @Override
        public void onTextMessage(String text) {
            super.onTextMessage(text);
        }

        @Override
        public void onByteMessage(ByteString bytes) {
            super.onByteMessage(bytes);
            if (listener != null) {
                // The bytes are copied into a new array and wrapped, so the buffer starts at
                // position 0 and spans the whole frame.
                ByteBuffer buffer = ByteBuffer.wrap(bytes.toByteArray());
                listener.onMessage(buffer);
            }
        }

        @Override
        public void onReconnect() {
            super.onReconnect();
            LogManager.info(3, logTag, "-----------ljc---------WsStatusListener onReconnect  ");

        }

        @Override
        public void onClosing(int code, String reason) {
            super.onClosing(code, reason);
            LogManager.info(3, logTag, "-----------ljc---------WsStatusListener onClosing code: " + code + "; reson: " + reason);

        }


        @Override
        public void onClosed(int code, String reason) {
            super.onClosed(code, reason);
            LogManager.info(3, logTag, "-----------ljc---------WsStatusListener onClosed code: " + code + "; reson: " + reason);
            // Always reported as remote, whichever side closed; the channel only logs closes.
            if (listener != null) {
                listener.onClose(code, reason, true);
            }
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            super.onFailure(t, response);
            LogManager.info(3, logTag, "-----------ljc---------WsStatusListener onFailure Throwable: " + t.getMessage() + "; response: " + response + ",mListener == null?" + (listener == null));
            // The channel answers onError by reconnecting, which disconnects this client and later
            // builds a new one.
            if (listener != null) {
                listener.onError(t);
            }
        }
    };

    public void connect() {

        if (wsManager != null) {
            LogManager.info(3, logTag, "wsManager connect");
            // Success is reported later through onOpen, not by this call returning.
            wsManager.startConnect();
        } else {
            LogManager.info(3, logTag, "----------------ljc--------------wsManager== null");
        }

    }

    public void send(byte[] data) {
        // No connection check here; WebSocketChannel calls send only while it considers itself
        // connected.
        if (wsManager != null) {
            LogManager.info(3, logTag, "wsManager sendMessage");

            wsManager.sendBytes(ByteString.of(data));
        }
    }

    /**
     * host receives the full websocket url from WebSocketChannel, scheme and path included, not
     * the bare host.
     */
    public WebSocketClient(Context context, String host, TubeId tubeId, SocketClientListener l) {
        this.tubeId = tubeId;
        this.listener = l;
        LogManager.info(3, logTag, "-----------ljc---------wsManager l==null?" + (l == null) + ",mListener== null?" + (listener == null));
        LogManager.info(3, logTag, "-----------ljc---------wsManager WebSocketClient 1");
        // Each client gets its own monitor, so login and heartbeat state start fresh on every
        // connection attempt.
        monitor = new WebSocketChannelMonitor(tubeId);
        LogManager.info(3, logTag, "-----------ljc---------wsManager WebSocketClient 2");
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(3, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(3, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(3, TimeUnit.SECONDS)//设置连接超时时间
                .build();
        LogManager.info(3, logTag, "-----------ljc---------wsManager WebSocketClient 3");

        wsManager = new WsManager.Builder(context)
                .url(host.toString())
                .client(client)
                .build();
        LogManager.info(3, logTag, "-----------ljc---------wsManager WebSocketClient 4");

        wsManager.setStatusListener(statusListener);
    }

    public void disconnect() {
        LogManager.info(3, logTag, "-----------ljc---------wsManager stopConnect");

        if (wsManager != null) {
            wsManager.stopConnect();
        }
        if (monitor != null) {
            // Stopping the monitor cancels its heartbeat task and unregisters it from the channel
            // and from the heartbeat handler.
            monitor.stop();
        }
    }

    public interface SocketClientListener {
        void onOpen();

        void onMessage(ByteBuffer bytes);

        void onClose(int code, String reason, boolean remote);

        void onError(Throwable ex);
    }
}
