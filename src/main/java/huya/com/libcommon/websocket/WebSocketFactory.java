/*
 * Shares one OkHttp client and one connection Observable per URL, so several callers can listen to
 * and send on the same WebSocket. getInstance hands the Builder settings to a Singleton holder,
 * whose factory builds the client from them. getWebSocketInfo wraps WebSocketSubscriber in a
 * retried, shared Observable and records it in WebSocketRecorder; each open status it emits stores
 * the live socket, which send and close then look up by URL. Disposal of the shared stream, or a
 * successful close, removes both records, so the next getWebSocketInfo call builds a fresh stream.
 */
package huya.com.libcommon.websocket;

import huya.com.libcommon.utils.Singleton;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

import okio.ByteString;

public class WebSocketFactory {

    /**
     * Holds the client settings, with all times in milliseconds; the fields are public, so callers
     * can change single values after using the no-argument constructor.
     */
    public static class Builder{
        private static final int DEFAULT_CONNECTION_TIMEOUT = 10 * 1000;//10s
        private static final int DEFAULT_READ_TIMEOUT = 10 * 1000;//10s
        private static final int DEFAULT_WRITE_TIMEOUT = 10 * 1000;//10s
        private static final int DEFAULT_RETRY_DURATION = 2 * 1000;//2s

        public int connectionTimeOut = DEFAULT_CONNECTION_TIMEOUT;
        public int readTimeout = DEFAULT_READ_TIMEOUT;
        public int writeTimeOut = DEFAULT_WRITE_TIMEOUT;
        public boolean isRetryOnError = true;
        public int retryDuration = DEFAULT_RETRY_DURATION;
        public SSLSocketFactory sslSocketFactory = SSLUtil.getSSLSocketFactory();

        public Builder() {}

        public Builder(int connectionTimeOut, int readTimeout, int writeTimeOut,
                       boolean isRetryOnError, int retryDuration, SSLSocketFactory sslSocketFactory) {
            this.connectionTimeOut = connectionTimeOut;
            this.readTimeout = readTimeout;
            this.writeTimeOut = writeTimeOut;
            this.isRetryOnError = isRetryOnError;
            this.retryDuration = retryDuration;
            this.sslSocketFactory = sslSocketFactory;
        }
    }

    /**
     * Callbacks passed to getWebSocketInfo are handed to WebSocketSubscriber for that stream,
     * while the factory's list below holds listeners registered separately.
     */
    public static interface WebSocketConnectErrorListener {
        void onInit();

        void onOpen();

        void onError(Throwable throwable);

        void onClosed();

    }

    private static Singleton<WebSocketFactory, Builder> singleton = new Singleton<WebSocketFactory, Builder>() {
        @Override
        protected WebSocketFactory newInstance(Builder builder) {
            return new WebSocketFactory(builder);
        }
    };

    private OkHttpClient mOkHttpClient;

    /**
     * Copy-on-write, so the list can be iterated while other threads add or remove listeners.
     */
    private List<WebSocketFactory.WebSocketConnectErrorListener> mWebSocketConnectErrorListenerList;

    private WebSocketRecorder mWebSocketRecorder;
    private WebSocketFactory.Builder mBuilder;

    /**
     * The Builder goes to the Singleton holder, which calls newInstance with it when it creates
     * the factory.
     */
    public static WebSocketFactory getInstance(WebSocketFactory.Builder builder) {
        return singleton.getInstance(builder);
    }

    public static WebSocketFactory getInstance() {
        return WebSocketFactory.getInstance(new WebSocketFactory.Builder());
    }

    public List<WebSocketFactory.WebSocketConnectErrorListener> getWebSocketConnectErrorListenerList() {
        return mWebSocketConnectErrorListenerList;
    }

    private WebSocketFactory(WebSocketFactory.Builder builder) {
        mBuilder = builder;
        mWebSocketConnectErrorListenerList = new CopyOnWriteArrayList<>();
        mWebSocketRecorder = new WebSocketRecorder();
        // Timeouts are in milliseconds, so the default 10 * 1000 gives 10 seconds each for
        // connect, read and write.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(mBuilder.connectionTimeOut, TimeUnit.MILLISECONDS)
                .readTimeout(mBuilder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(mBuilder.writeTimeOut, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(mBuilder.isRetryOnError)
                .sslSocketFactory(builder.sslSocketFactory)
                .build();
    }

    /**
     * Returns false when no open socket is recorded for the URL; otherwise it returns OkHttp's
     * result, which is false when the message cannot be enqueued.
     */
    public boolean send(String url, String message) {
        WebSocket webSocket = mWebSocketRecorder.getWebSocket(url);
        if (webSocket != null) {
            return webSocket.send(message);
        }
        return false;
    }

    /**
     * The contains check keeps one entry per listener, so registering twice needs only one
     * unregister.
     */
    public void registerWebSocketConnectErrorListener(WebSocketConnectErrorListener connectErrorListener) {
        if (!mWebSocketConnectErrorListenerList.contains(connectErrorListener)) {
            mWebSocketConnectErrorListenerList.add(connectErrorListener);
        }
    }

    public void unRegisterWebSocketConnectErrorListener(WebSocketConnectErrorListener connectErrorListener) {
        if (mWebSocketConnectErrorListenerList.contains(connectErrorListener)) {
            mWebSocketConnectErrorListenerList.remove(connectErrorListener);
        }
    }

    public boolean send(String url, ByteString byteString) {
        WebSocket webSocket = mWebSocketRecorder.getWebSocket(url);
        if (webSocket != null) {
            return webSocket.send(byteString);
        }
        return false;
    }

    /**
     * Resolves the host through the client's DNS and returns the first address; a lookup failure
     * throws UnknownHostException, and an empty result gives "unknown".
     */
    public String getIpAddress(String url) throws UnknownHostException, URISyntaxException {
        String host = new URI(url).getHost();
        List<InetAddress> addressList = mOkHttpClient.dns().lookup(host);
        if (addressList != null && addressList.size() >= 1) {
            return addressList.get(0).getHostAddress();
        }
        return "unknown";
    }

    public String getPort(String url) {
        int port = 443;
        try {
            URI uri = new URI(url);
            port = uri.getPort();
            if (port == -1 && ("wss".equalsIgnoreCase(uri.getScheme())
                    || "https".equalsIgnoreCase(uri.getScheme()))) {
                port = 443;
            }
            return port + "";
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return port + "";
    }

    /**
     * Records are removed only when OkHttp accepts the close request; on false, the socket and the
     * stream stay recorded.
     */
    public boolean close(String url) {
        WebSocket webSocket = mWebSocketRecorder.getWebSocket(url);
        if (webSocket != null) {
            boolean b = webSocket.close(3000, "Closed by user!");
            if (b) {
                mWebSocketRecorder.removeWebSocket(url);
                mWebSocketRecorder.removeWebSocketObservable(url);
            }
            return b;
        }
        return false;
    }

    public Observable<WebSocketInfo> getWebSocketInfo
            (final String url, WebSocketFactory.WebSocketConnectErrorListener connectErrorListener) {
        Observable<WebSocketInfo> observable = mWebSocketRecorder.getObservable(url);
        if (observable == null) {
            // retry resubscribes to WebSocketSubscriber after any error, and share lets all
            // callers use one upstream connection, which is disposed, running doOnDispose, when
            // the last subscriber leaves.
            observable = Observable.create(new WebSocketSubscriber(url, mOkHttpClient, mBuilder.retryDuration, connectErrorListener))
                    .retry()
                    .doOnDispose(new Action() {
                        @Override
                        public void run() throws Exception {
                            mWebSocketRecorder.removeWebSocketObservable(url);
                            mWebSocketRecorder.removeWebSocket(url);

                        }
                    }).doOnNext(new Consumer<WebSocketInfo>() {
                        @Override
                        public void accept(WebSocketInfo webSocketInfo) throws Exception {
                            // 状态 1：连接已打开
                            if (webSocketInfo.getStatus() == 1) {
                                mWebSocketRecorder.addSocket(url, webSocketInfo.getWebSocket());
                            }
                        }
                    }).share()
                    .subscribeOn(Schedulers.io());
            // Recording the stream before anyone subscribes lets a second caller reuse it instead
            // of opening another connection.
            mWebSocketRecorder.addWebSocketObservable(url, observable);
        }else{
            // A late subscriber to the shared stream would miss the earlier open status, so the
            // recorded socket is replayed first as status 1; the stored Observable itself stays
            // unchanged.
            WebSocket webSocket = mWebSocketRecorder.getWebSocket(url);
            if (webSocket != null) {
                observable = observable.startWith(new WebSocketInfo(webSocket, 1));
            }
        }
        return observable;
    }


}
