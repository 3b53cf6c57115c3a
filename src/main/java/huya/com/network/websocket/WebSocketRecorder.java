/*
 * Keeps two thread-safe maps keyed by the WebSocket URL, one for the shared event stream and one
 * for the socket that stream opened, so later calls for the same URL can reuse both.
 */
package huya.com.network.websocket;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.WebSocket;

public class WebSocketRecorder {
    /**
     * 建立一个ws地址和Observable的map,缓存已经订阅的请求.这样新的请求订阅进来后首先会判断map中是否有该ws地址
     */
    private Map<String, Observable<WebSocketInfo>> mObservableMap = new ConcurrentHashMap<>();
    /**
     * 建立一个ws地址和WebSocket的map,缓存已成功连接的WebSocket,将方便使用者调用
     */
    private Map<String, WebSocket> mWebSocketMap = new ConcurrentHashMap<>();

    /**
     * ConcurrentHashMap rejects null keys and values, so a null url or socket throws
     * NullPointerException; a second put replaces the earlier socket.
     */
    public void addSocket(String url, WebSocket webSocket) {
        mWebSocketMap.put(url, webSocket);
    }

    public void addWebSocketObservable(String url, Observable<WebSocketInfo> webSocketObservable) {
       mObservableMap.put(url, webSocketObservable);
    }

    public void clearAll() {
        mObservableMap.clear();
        mWebSocketMap.clear();
    }

    /**
     * Returns null when nothing is recorded; getWebSocketInfo treats null as the cue to create a
     * new stream.
     */
    public Observable<WebSocketInfo> getObservable(String url) {
        if (mObservableMap.containsKey(url)) {
            return mObservableMap.get(url);
        }
        return  null;
    }

    public WebSocket getWebSocket(String url) {
        if (mWebSocketMap.containsKey(url)) {
            return mWebSocketMap.get(url);
        }
        return null;
    }


    public void removeWebSocket(String url) {
        if (mWebSocketMap.containsKey(url)) {
          mWebSocketMap.remove(url);
        }

    }

    public void removeWebSocketObservable(String url) {
        if (mObservableMap.containsKey(url)) {
            mObservableMap.remove(url);
        }

    }


}
