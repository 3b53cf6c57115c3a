/*
 * Bridges OkHttp's WebSocket callbacks into an RxJava emitter: each subscribe opens a new
 * connection to the URL, and the listener methods turn open, message, close and failure into
 * WebSocketInfo events, completion or an error. One instance serves every resubscription of a
 * stream, so a mWebSocket left from an earlier attempt marks a reconnect. Callbacks that arrive
 * after the current emitter is disposed, or before any subscribe, are dropped.
 */
package huya.com.network.websocket;

import android.os.SystemClock;

import com.dallevex.nimo.utils.ThreadUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketSubscriber extends WebSocketListener implements ObservableOnSubscribe<WebSocketInfo> {

    private WebSocket mWebSocket;
    private OkHttpClient mOkHttpClient;
    private String mUrl;
    private ObservableEmitter<WebSocketInfo> mObservableEmitter;
    private int mRetryDuration;

    WebSocketFactory.WebSocketConnectErrorListener mListener;

    public WebSocketSubscriber(String url, OkHttpClient okHttpClient, int retryDuration, WebSocketFactory.WebSocketConnectErrorListener listener) {
        mUrl = url;
        mOkHttpClient = okHttpClient;
        mRetryDuration = retryDuration;
        mListener = listener;
    }

    private void initWebSocket() {
        if (mListener != null) {
            mListener.onInit();
        }
        Request request = new Request.Builder()
                .get().url(mUrl)
                .build();
        // Passing this as the listener routes all of the new socket's callbacks to the methods
        // below.
        mWebSocket = mOkHttpClient.newWebSocket(request, this);
    }

    private boolean isDisposed() {
       // True before the first subscribe and after the current emitter is disposed; every callback
       // checks it before emitting.
       return mObservableEmitter == null || mObservableEmitter.isDisposed();
    }

    @Override public void subscribe(ObservableEmitter<WebSocketInfo> e) throws Exception {
        // 重连时先等待重连间隔
        if (mWebSocket != null) {
            if (!ThreadUtils.isMainThread()) {
                SystemClock.sleep(mRetryDuration);
            }
        }
        mObservableEmitter = e;
        initWebSocket();
    }

    @Override public void onOpen(WebSocket webSocket, Response response) {
        if (isDisposed()) {
            return;
        }
        mObservableEmitter.onNext(new WebSocketInfo(webSocket, mUrl, WebSocketInfo.STATUS_OPENED));
        if (mListener != null) {
            mListener.onOpen();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
       if (isDisposed()) {
           return;
       }
        mObservableEmitter.onNext(new WebSocketInfo(webSocket, mUrl, bytes, WebSocketInfo.STATUS_MESSAGE));
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (isDisposed()) {
            return;
        }
        mObservableEmitter.onNext(new WebSocketInfo(webSocket, mUrl, text, WebSocketInfo.STATUS_MESSAGE));
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (isDisposed()) {
            return;
        }
        mObservableEmitter.onNext(new WebSocketInfo(webSocket, mUrl, WebSocketInfo.STATUS_CLOSED));
        // A normal close completes the stream, so retry in getWebSocketInfo does not reconnect;
        // only the error from onFailure triggers a reconnect.
        mObservableEmitter.onComplete();
        if (mListener != null) {
            mListener.onClosed();
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        if (isDisposed()) {
            return;
        }
        mObservableEmitter.onError(t);
        if(mListener != null) {
            mListener.onError(t);
        }
    }

}
