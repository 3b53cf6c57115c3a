/*
 * Caches one Retrofit per base URL and creates service proxies from annotated interfaces. create2
 * takes the base URL from the service's BaseUrl annotation, or else BaseConstant.UDB_REGISTER_URL.
 * getRetrofit returns the cached Retrofit for that URL, or builds one with 30-second timeouts, a
 * persistent cookie jar, a custom TLS trust manager, a host-rewriting interceptor and three
 * converter factories. The static cache is shared by every caller until clear empties it.
 */
package com.dallevex.nimogameassist.core.http;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.http.converter.GsonConverterFactory;
import com.dallevex.nimogameassist.core.http.converter.GsonOriginConvertFactory;
import com.dallevex.nimogameassist.core.http.converter.UdbConverterFactory;
import com.dallevex.nimogameassist.core.util.HTTPSUtils.RequestTrustX509Manager;

import java.lang.annotation.Annotation;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpManager {
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built object.
     */
    private static volatile HttpManager sInstance = null;
    /**
     * Keyed by the exact base URL string, so two spellings of one host get separate clients.
     */
    private static Map<String, Retrofit> retrofitMap = new ConcurrentHashMap<>();
    private static final Object LOCK = new Object();
    private final static int READ_TIMEOUT = 30;
    private final static int CONNECT_TIMEOUT = 30;

    private static Retrofit getRetrofit(String baseUrl) {
        // Lock-free fast path; LOCK is taken only on a miss.
        Retrofit retrofit = retrofitMap.get(baseUrl);

        if (retrofit != null) {
            return retrofit;
        }

        synchronized (LOCK) {
            // Re-checked under the lock, so two threads that miss together build only one Retrofit
            // per URL.
            retrofit = retrofitMap.get(baseUrl);
            if (retrofit == null) {
                OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

                builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);

                // init cookie manager
                CookieJar jar = new PersistentCookieJar(new SetCookieCache(),
                        new SharedPrefsCookiePersistor(App.getContext()));
                // Cookies are stored through App.getContext(), so that context must exist before
                // the first client is built.
                builder.cookieJar(jar);

                // 添加对https的支持
                builder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
                RequestTrustX509Manager trustX509Manager = new RequestTrustX509Manager();
                // OkHttp takes the trust manager alongside the socket factory.
                // createSslSocketFactory returns null when TLS setup fails.
                builder.sslSocketFactory(createSslSocketFactory(trustX509Manager), trustX509Manager);
                // The system property streamer.server, where set, stands for every host, so a run can
                // point the streamer's requests at this machine.
                builder.addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl server = HttpUrl.parse(System.getProperty("streamer.server", ""));
                    return chain.proceed(server == null ? request : request.newBuilder().url(request.url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build());
                });

                // Retrofit asks converter factories in the order they were added and takes the
                // first non-null converter. So the Udb and ModuleParam converters get their turn
                // before plain Gson.
                retrofit = new Retrofit.Builder()
                        .client(builder.build())
                        .baseUrl(baseUrl)
                        .addConverterFactory(UdbConverterFactory.create())
                        .addConverterFactory(GsonOriginConvertFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();

                retrofitMap.put(baseUrl, retrofit);
            }
            return retrofit;
        }
    }

    /**
     * 创建使用指定TrustManager的TLS SocketFactory，失败时返回null
     */
    private static SSLSocketFactory createSslSocketFactory(X509TrustManager trustManager) {
        String tlsECDH = "TLS";
        try {
            SSLContext sc = SSLContext.getInstance(tlsECDH);
            // Passing no key managers means no client certificate is sent; the given trust manager
            // alone judges server certificates.
            sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            return sc.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static HttpManager getInstance() {
        if (sInstance == null) {
            synchronized (HttpManager.class) {
                if (sInstance == null) {
                    sInstance = new HttpManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * create service according to the service class
     */
    public <T> T create2(final Class<T> service) {
        Annotation annotation = service.getAnnotation(BaseUrl.class);

        String baseUrl = BaseConstant.UDB_REGISTER_URL;
        if (annotation != null && annotation instanceof BaseUrl) {
            baseUrl = ((BaseUrl) annotation).value();
        }

        Retrofit retrofit = getRetrofit(baseUrl);

        // Makes a new proxy on each call, backed by the shared Retrofit; Retrofit throws if
        // service is not an interface.
        return retrofit.create(service);
    }

    /**
     * Services created earlier keep their old Retrofit and client; only later create2 calls build
     * fresh ones.
     */
    public void clear() {
        if (retrofitMap != null) {
            retrofitMap.clear();
        }
        sInstance = null;
    }
}
