/*
 * Holds one OkHttpClient together with the Retrofit built on it. Both are built by the nested
 * Builder. The Builder creates one ApiTracker and one HostInterceptor wired to it. Request and
 * response hooks and the timing listener are set on those shared objects, and build() combines
 * them. The default client gets the HostInterceptor and cookie interceptors. The TAF, UDB and Gson
 * converter factories all share the same tracker.
 */
package huya.com.network.manager;

import android.os.Build;

import androidx.annotation.NonNull;

import com.dallevex.nimo.base.NiMoAppApi;

import huya.com.network.ApiTracker;
import huya.com.network.TafConfig;
import huya.com.network.converter.GsonConverterFactory;
import huya.com.network.converter.GsonOriginConvertFactory;
import huya.com.network.converter.TafConverterFactory;
import huya.com.network.converter.UdbConverterFactory;
import huya.com.network.interceptor.HostInterceptor;
import huya.com.network.interceptor.ObtainCookiesInterceptor;
import huya.com.network.interceptor.UseCookiesInterceptor;
import huya.com.network.listener.ApiTrackListener;
import huya.com.network.listener.RequestInterceptor;
import huya.com.network.listener.ResponseInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RetrofitConfig {
    private final OkHttpClient mOkHttpClient;
    private final Retrofit mRetrofit;

    /**
     * Derived from the Retrofit, so it always matches the URL that services created from
     * getRetrofit resolve against.
     */
    public HttpUrl getBaseUrl() {
        return getRetrofit().baseUrl();
    }
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    private RetrofitConfig(@NonNull OkHttpClient okHttpClient, @NonNull Retrofit retrofit) {
        mOkHttpClient = okHttpClient;
        mRetrofit = retrofit;
    }

    public static final class Builder {
        private String baseUrl;
        /**
         * This one tracker is given to the HostInterceptor and to all four converter factories, so
         * a single listener sees both network timing and conversion.
         */
        private ApiTracker timeTracker = new ApiTracker();
        private HostInterceptor hostInterceptor = new HostInterceptor(timeTracker);
        private OkHttpClient okHttpClient;
        private TafConfig tafConfig;

        /**
         * Application interceptors run in the order they are added. In debug builds the body
         * logger is first, so it logs the request as the caller built it, before HostInterceptor
         * rewrites it.
         */
        private OkHttpClient createOkHttpClient() {
            OkHttpClient client = new OkHttpClient();
            OkHttpClient.Builder builder = client.newBuilder();
            if (NiMoAppApi.isDebug()) {
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(httpLoggingInterceptor);
            }

            // LOLLIPOP_MR1 is API 22, which matches the threshold in CompatSSLSocketFactory. On
            // older devices the client first tries a modern spec limited to TLS 1.2/1.1, then
            // falls back to COMPATIBLE_TLS and then to cleartext.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1)
                        .build();
                List<ConnectionSpec> specs = Util.immutableListOf(spec, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT);
                builder.connectionSpecs(specs);
            }

            builder.connectTimeout(15, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(15, TimeUnit.SECONDS);
            // Cookie handling is added after HostInterceptor, so it runs inside it and sees the
            // request after the request interceptor has run.
            builder.addInterceptor(hostInterceptor);
            builder.addInterceptor(new ObtainCookiesInterceptor());
            builder.addInterceptor(new UseCookiesInterceptor());
            return builder.build();
        }

        /**
         * Retrofit tries converter factories in the order they were added, so TAF is asked first
         * and plain Gson last. A factory that declines a type passes it on to the next one.
         */
        private Retrofit createRetrofit(String baseUrl, OkHttpClient okHttpClient) {
            return new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(baseUrl)
                    .addConverterFactory(TafConverterFactory.create(tafConfig, timeTracker))
                    .addConverterFactory(UdbConverterFactory.create(tafConfig,timeTracker))
                    .addConverterFactory(GsonOriginConvertFactory.create(timeTracker))
                    .addConverterFactory(GsonConverterFactory.create(timeTracker))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * A client passed through okHttpClient() is used as is, so the HostInterceptor, the hooks
         * and the request timing are not attached to it; the converters still report to
         * timeTracker. Retrofit rejects a null baseUrl, so baseUrl() must be called first.
         */
        public RetrofitConfig build() {
            if (this.okHttpClient == null) {
                this.okHttpClient = createOkHttpClient();
            }

            if (this.tafConfig == null) {
                this.tafConfig = new TafConfig.Builder().build();
            }

            Retrofit retrofit = createRetrofit(this.baseUrl, this.okHttpClient);
            RetrofitConfig rfconfig = new RetrofitConfig(this.okHttpClient, retrofit);
            return rfconfig;
        }

        public Builder okHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        /**
         * This changes the shared HostInterceptor, so calling it even after build() still affects
         * a client that build() created.
         */
        public Builder requestInterceptor(RequestInterceptor listener) {
            this.hostInterceptor.setRequestInterceptor(listener);
            return this;
        }

        public Builder responseInterceptor(ResponseInterceptor listener) {
            this.hostInterceptor.setResponseInterceptor(listener);
            return this;
        }

        /**
         * The listener goes on the shared tracker and so receives events from both the interceptor
         * and the converters.
         */
        public Builder setTimeTrackListener(ApiTrackListener listener) {
            this.timeTracker.setTimeTrackListener(listener);
            return this;
        }

        public Builder tafConfig(TafConfig tafConfig) {
            this.tafConfig = tafConfig;
            return this;
        }

    }
}
