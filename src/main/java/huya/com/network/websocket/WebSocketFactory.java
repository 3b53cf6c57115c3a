/*
 * Builds one OkHttpClient from a Builder's timeouts, retry flag and TLS settings, and uses it to
 * open WebSocket connections exposed as Observables of WebSocketInfo. While a URL stays recorded,
 * getWebSocketInfo keeps one shared stream for it, backed by a WebSocketSubscriber and
 * resubscribed after every error, and stores it in the WebSocketRecorder. When that stream emits
 * STATUS_OPENED, its socket is recorded under the same URL. send and close look the socket up
 * there, so they return false until a subscriber has opened the connection. Disposing the stream
 * or a successful close drops both recorded entries for that URL.
 */
package huya.com.network.websocket;

import com.dallevex.nimo.utils.Singleton;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

import okio.ByteString;

/**
 * WebSocket的建立: 通过getWebSocketInfo（）生成一个WebSocket的Observable ，告知socket的当前状态.
 * WebSocket发送消息 : webSocket.send()
 * 关闭WebSocket : webSocket.close()
 *
 * WebSocket 被动断开 ，直接重连
 */
public class WebSocketFactory {
	/**
	 * newInstance is the only path that runs the private constructor; getInstance hands its
	 * Builder to this Singleton.
	 */
	private static Singleton<WebSocketFactory, Builder> singleton =
        new Singleton<WebSocketFactory, Builder>() {
		@Override
		protected WebSocketFactory newInstance(Builder arg) {
			return new WebSocketFactory(arg);
		}
	};
    /**
     * Configuration the client was built from; after construction only retryDuration is read from
     * it, by getWebSocketInfo.
     */
    private Builder mBuilder;
    private OkHttpClient mOkHttpClient;
    /**
     * Per-URL registry of shared streams and opened sockets, read and written by getWebSocketInfo,
     * close and send.
     */
    private WebSocketRecorder mWebSocketRecorder;
    /**
     * Copy-on-write, so code iterating over the list does not throw
     * ConcurrentModificationException while listeners are registered or unregistered on other
     * threads.
     */
    private List<WebSocketConnectErrorListener> mWebSocketConnectErrorListenerList;

    /**
     * 创建连接所需的参数的封装类
     */
    public static class Builder {
        /**
         * All durations are in milliseconds: 10000 is ten seconds per timeout and 2000 is two
         * seconds between reconnect attempts.
         */
        private static final int DEFAULT_CONNECTION_TIMEOUT = 10000;
        private static final int DEFAULT_READ_TIMEOUT = 10000;
        private static final int DEFAULT_WRITE_TIMEOUT = 10000;
        private static final int DEFAULT_RETRY_DURATION = 2000;
        /*连接时间*/
        public int connectionTimeOut = DEFAULT_CONNECTION_TIMEOUT;
        /* 读写时间*/
        public int readTimeout = DEFAULT_READ_TIMEOUT;
        public int writeTimeOut = DEFAULT_WRITE_TIMEOUT;
        /**
         * Passed to OkHttp's retryOnConnectionFailure; the stream-level reconnect loop in
         * getWebSocketInfo runs whatever this flag is.
         */
        public boolean isRetryOnError = true;
        /*重连的间隔*/
        public int retryDuration = DEFAULT_RETRY_DURATION;
        /**
         * Both defaults come from defaultTrustManager, so the socket factory and the trust manager
         * handed to OkHttp both rest on the platform trust store.
         */
        public SSLSocketFactory sslSocketFactory = defaultSocketFactory(defaultTrustManager());
        public X509TrustManager trustManager = defaultTrustManager();

        public Builder() {
        }

        /**
         * Returns the first X509TrustManager that the default TrustManagerFactory offers; a
         * security exception, or no X509 manager at all, ends in IllegalStateException.
         */
        private static X509TrustManager defaultTrustManager() {
            try {
                TrustManagerFactory factory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                factory.init((KeyStore) null);
                for (TrustManager tm : factory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No X509TrustManager available");
        }

        /**
         * Builds a TLS context that trusts what tm trusts, with no key managers or random source
         * passed in, and returns its socket factory.
         */
        private static SSLSocketFactory defaultSocketFactory(X509TrustManager tm) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[]{tm}, null);
                return context.getSocketFactory();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Every field is set exactly as given; a null sslSocketFactory or trustManager is not
         * replaced by the defaults.
         */
        public Builder(int connectionTimeOut, int readTimeout, int writeTimeOut,
                        boolean isRetryOnError, int retryDuration, SSLSocketFactory sslSocketFactory,
                        X509TrustManager trustManager) {
            this.connectionTimeOut = connectionTimeOut;
            this.readTimeout = readTimeout;
            this.writeTimeOut = writeTimeOut;
            this.isRetryOnError = isRetryOnError;
            this.retryDuration = retryDuration;
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
        }
    }


    /**
     * Creates the listener list and the recorder, then copies the Builder's settings into the
     * OkHttpClient shared by every connection this factory opens.
     */
    private WebSocketFactory(Builder builder) {
        mBuilder = builder;
        mWebSocketConnectErrorListenerList = new CopyOnWriteArrayList<>();
        mWebSocketRecorder = new WebSocketRecorder();
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.connectTimeout(mBuilder.connectionTimeOut, TimeUnit.MILLISECONDS)
                .readTimeout(mBuilder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(mBuilder.writeTimeOut, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(mBuilder.isRetryOnError)
                .sslSocketFactory(mBuilder.sslSocketFactory, mBuilder.trustManager)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Defers each hostname check to the default verifier of
                        // HttpsURLConnection, looked up again on every call rather than once.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
        mOkHttpClient = okHttpClientBuilder.build();
    }

    /**
     * Uses a fresh default Builder: 10-second timeouts, a 2-second retry interval and the platform
     * trust store.
     */
    public static WebSocketFactory getInstance() {
        return getInstance(new WebSocketFactory.Builder());
    }

    public static WebSocketFactory getInstance(Builder builder) {
        return singleton.getInstance(builder);
    }

    WebSocketRecorder getWebSocketRecorder() {
        return mWebSocketRecorder;
    }

    /**
     * 根据URL获取对应的WebSocketInfo的被观察者,同一个URL的WebSocketInfo共用同一个被观察者,
     * 这样就可以将多个观察者和被观察者绑在一起.
     *
     * @param url              服务器端的url,建立WebSocket连接的url
     * @param errorListener    建立WebSocket中的错误的回调
     * @return Observable&lt;WebSocketInfo&gt;
     */
      public Observable<WebSocketInfo> getWebSocketInfo(final String url, WebSocketConnectErrorListener errorListener) {
           // A recorded stream is reused, so later callers join the existing connection; their
           // errorListener goes unused, because only a newly created WebSocketSubscriber receives
           // one.
           Observable<WebSocketInfo> webSocketObservable = mWebSocketRecorder.getObservable(url);
           if (webSocketObservable == null) {
               // Chain order matters: retry resubscribes the same WebSocketSubscriber after each
               // onError, and it reconnects after retryDuration; doOnDispose clears this URL's
               // entries once the last shared subscriber leaves; doOnNext records the socket on
               // STATUS_OPENED; share lets every subscriber use one connection; subscribeOn moves
               // connecting and the retry wait onto the io scheduler.
               webSocketObservable = Observable.create(new WebSocketSubscriber(url, mOkHttpClient, mBuilder.retryDuration, errorListener))
                       .retry()
                       .doOnDispose(new Action() {
                           @Override public void run() throws Exception {
                               getWebSocketRecorder().removeWebSocketObservable(url);
                               getWebSocketRecorder().removeWebSocket(url);
                           }
                       }).doOnNext(new Consumer<WebSocketInfo>() {
                           @Override public void accept(WebSocketInfo webSocketInfo) throws Exception {
                               if (webSocketInfo.getStatus() == WebSocketInfo.STATUS_OPENED) {
                                   getWebSocketRecorder().addSocket(url, webSocketInfo.getWebSocket());
                               }
                           }
                       })
                       .share()
                       .subscribeOn(Schedulers.io());
               mWebSocketRecorder.addWebSocketObservable(url, webSocketObservable);
           } else {
               WebSocket webSocket = mWebSocketRecorder.getWebSocket(url);
               if (webSocket != null) {
                   // share does not replay earlier items, so a caller joining an open connection
                   // first receives a synthetic STATUS_OPENED carrying the recorded socket; its
                   // url field stays null.
                   webSocketObservable = webSocketObservable.startWith(new WebSocketInfo
                           (webSocket, WebSocketInfo.STATUS_OPENED));
               }
           }
           return webSocketObservable;
       }

    /**
     * Resolves the URL's host with the client's DNS and returns the first address as text, or
     * "unknown" when the lookup returns nothing; a failed lookup throws UnknownHostException.
     */
    public String getIpAddress(String url) throws UnknownHostException, URISyntaxException {
        URI uri = new URI(url);
        List<InetAddress> address = mOkHttpClient.dns().lookup(uri.getHost());
        if(address != null && address.size() >= 1 ){
            return address.get(0).getHostAddress();
        }
       return "unknown";
    }

    public String getPort(String url) {
        try {
            URI uri = new URI(url);
            int port = uri.getPort();
            if (port == -1 && ("wss".equalsIgnoreCase(uri.getScheme())
                    || "https".equalsIgnoreCase(uri.getScheme()))) {
                port = 443;
            }
            return port + "";
        }catch (URISyntaxException e) {
            // A URL that cannot be parsed also reports 443.
            return "443";
        }
    }

    public List<WebSocketConnectErrorListener> getWebSocketConnectErrorListenerList() {
        return mWebSocketConnectErrorListenerList;
    }

    /**
     * 关闭WebSocket连接
     *
     * @param url 用于请求的服务器端url
     * @return 如果发送关闭命令返回true,否则返回false
     */
    public boolean close(String url) {
        // Only a socket recorded after STATUS_OPENED can be closed; without one nothing is sent
        // and false is returned.
        WebSocket webSocket = mWebSocketRecorder.getWebSocket(url);
        boolean isClosed = false;
        if (webSocket != null) {
            // Sends close code 3000; the entries are dropped only if OkHttp accepted the close, so
            // the next getWebSocketInfo for this URL builds a new stream instead of reusing this
            // one.
            isClosed = webSocket.close(3000, "Closed by user!");
            if (isClosed) {
                mWebSocketRecorder.removeWebSocket(url);
                //发送关闭命令后将webSocketObservable移除.
                mWebSocketRecorder.removeWebSocketObservable(url);
            }
        }
        return isClosed;
    }

    /**
     * 发送String类型的请求
     *
     * @param url 用于请求的服务器端url
     * @return 如果添加到队列返回true,否则返回false
     */
    public boolean send(String url, String msg) {
        // False when no opened socket is recorded for the URL; otherwise it returns whatever
        // OkHttp's send reports about queuing the text.
        WebSocket webSocket = mWebSocketRecorder.getWebSocket(url);
        return webSocket != null && webSocket.send(msg);
    }

    /**
     * 发送二进制类型的ByteString请求
     *
     * @param url        用于请求的服务器端url
     * @param byteString 待发送的ByteString参数
     * @return 如果添加到队列返回true,否则返回false
     */
    public boolean send(String url, ByteString byteString) {
        // Same lookup as the text variant; the bytes go out as a binary message.
        WebSocket webSocket = mWebSocketRecorder.getWebSocket(url);
        return webSocket != null && webSocket.send(byteString);
    }

    /**
     * 注册一个连接错误的监听器
     *
     * @param listener 错误监听器
     */
    public void registerWebSocketConnectErrorListener(WebSocketConnectErrorListener listener) {
        // The contains check keeps each listener in the list at most once.
        if (!mWebSocketConnectErrorListenerList.contains(listener)) {
            mWebSocketConnectErrorListenerList.add(listener);
        }
    }

    /**
     * 取消注册某一个错误监听器
     * @param listener 错误监听器
     */
    public void unRegisterWebSocketConnectErrorListener(WebSocketConnectErrorListener listener) {
        // Removing a listener that was never registered does nothing.
        if (mWebSocketConnectErrorListenerList.contains(listener)) {
            mWebSocketConnectErrorListenerList.remove(listener);
        }
    }

    /**
     * WebSocket的建立错误的监听器
     */
    public interface WebSocketConnectErrorListener {

        /**
         * WebSocketSubscriber calls onInit before each connection attempt, onOpen after emitting
         * STATUS_OPENED, onClosed after completing the stream and onError after emitting the
         * error.
         */
        void onOpen();

        void onClosed();

        void onError(Throwable e);

        void onInit();

    }

}
