/*
 * Carries one event from a WebSocket stream: a status code, the socket it came from, the URL and,
 * for message events, either a text or a binary payload.
 */
package huya.com.network.websocket;

import okhttp3.WebSocket;

import okio.ByteString;

/**
 * 封装WebSocket的状态信息:连接状态、String类型的message、ByteString类型的message
 */
public class WebSocketInfo {

    /**
     * The codes are distinct constants, not ordered stages; compare them by equality, as
     * getWebSocketInfo does with STATUS_OPENED.
     */
    public static final int STATUS_OPENED = 1;//代表WebSocket连接成功.
    public static final int STATUS_MESSAGE = 5;//代表WebSocket接收到消息.
    public static final int STATUS_CLOSED = 2;//代表WebSocket彻底关闭.
    public static final int STATUS_OPENING = 4;//代表WebSocket正在连接
    public static final int STATUS_FAILED = 3;//代表WebSocket由于某些原因断开

    public int status;

    public String url;
    /**
     * WebSocket返回的ByteString类型的message
     */
    public ByteString byteString;
    /**
     * WebSocket返回的String类型的message
     */
    public String text;
    /**
     * 当前的WebSocket
     */
    private WebSocket mWebSocket;

    /**
     * Each constructor fills only its own payload field, so a binary message has text null and a
     * text message has byteString null.
     */
    public WebSocketInfo(WebSocket webSocket, String url, ByteString byteString, int state) {
        mWebSocket = webSocket;
        this.url = url;
        this.byteString = byteString;
        this.status = state;

    }

    public WebSocketInfo(WebSocket webSocket, String url, String text, int state) {
        mWebSocket = webSocket;
        this.url = url;
        this.text = text;
        this.status = state;
    }

    public WebSocketInfo(WebSocket webSocket, String url, int state) {
        mWebSocket = webSocket;
        this.url = url;
        this.status = state;
    }

    /**
     * Leaves url null; getWebSocketInfo uses this constructor for the synthetic opened event.
     */
    public WebSocketInfo(WebSocket webSocket, int state) {
        mWebSocket = webSocket;
        this.status = state;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 获取当前的保持连接的WebSocket
     *
     * @return WebSocket
     */
    public WebSocket getWebSocket() {
        return mWebSocket;
    }
}
