/*
 * Keeps two thread-safe maps keyed by URL: the shared connection Observable for each URL and the
 * socket that Observable last reported open. WebSocketFactory fills and clears them, and every
 * getter returns null for an unknown URL. ConcurrentHashMap rejects null keys and values, so a
 * null URL or socket throws NullPointerException.
 */
package huya.com.libcommon.websocket;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.WebSocket;

public class WebSocketRecorder {

    private Map<String, Observable<WebSocketInfo>> mObservableMap;

    private Map<String, WebSocket> mWebSocketMap;

    public WebSocketRecorder() {
        mObservableMap = new ConcurrentHashMap<>();
        mWebSocketMap = new ConcurrentHashMap<>();
    }

    public void addWebSocketObservable(String url, Observable<WebSocketInfo> webSocketInfoObservable) {
        mObservableMap.put(url, webSocketInfoObservable);
    }

    /**
     * Overwrites any earlier socket for the URL, so a reconnect after retry replaces the old
     * entry.
     */
    public void addSocket(String url, WebSocket webSocket) {
        mWebSocketMap.put(url, webSocket);
    }

    public WebSocket getWebSocket(String url) {
        if (mWebSocketMap.containsKey(url)) {
            return mWebSocketMap.get(url);
        }
        return null;
    }

    public Observable<WebSocketInfo> getObservable(String url) {
        if (mObservableMap.containsKey(url)) {
            return mObservableMap.get(url);
        }
        return null;
    }

    public void removeWebSocketObservable(String url) {
        if (mObservableMap.containsKey(url)) {
            mObservableMap.remove(url);
        }
    }

    public void clearAll() {
        mObservableMap.clear();
        mWebSocketMap.clear();
    }

    public void removeWebSocket(String url) {
        if (mWebSocketMap.containsKey(url)) {
            mWebSocketMap.remove(url);
        }
    }

}
