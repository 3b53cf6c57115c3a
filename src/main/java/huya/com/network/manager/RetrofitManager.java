/*
 * Process-wide entry point for obtaining service implementations. An interface annotated with
 * @NSApi whose value the current NSConfig supports is served by NS.get. Any other interface is
 * created by Retrofit from the current RetrofitConfig, or from a copy with a different base URL.
 * initRetrofit and initNS replace the shared configs, and the synchronized accessors make the swap
 * visible to all threads.
 */
package huya.com.network.manager;

import androidx.annotation.NonNull;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSProtocol;
import com.dallevex.mtp.hyns.api.NSLaunchApi;

import huya.com.network.log.NetworkLog;
import huya.com.network.ns.NSConfig;

import java.util.List;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public class RetrofitManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so that no thread sees a
     * partly built instance.
     */
    private volatile static RetrofitManager instance;
    private RetrofitConfig mRfConfig;

    /**
     * The config is read on each call, so services created after initRetrofit use the new client.
     * Services created earlier keep the old one.
     */
    public static <T> T get(Class<T> protocolClazz) {
        if (isNSProtocol(protocolClazz)) {
            return (T) NS.get(protocolClazz);
        } else {
            Retrofit retrofit = getInstance().getRfConfig().getRetrofit();
            return retrofit.create(protocolClazz);
        }
    }

    public static Retrofit getRetrofit() {
        RetrofitConfig config = getInstance().getRfConfig();
        Retrofit retrofit = config.getRetrofit();
        // newBuilder().build() gives a separate Retrofit that keeps the same client and factories.
        return retrofit.newBuilder().build();
    }

    public static Retrofit getRetrofit(@NonNull String url) {
        RetrofitConfig config = getInstance().getRfConfig();
        Retrofit retrofit = config.getRetrofit().newBuilder().baseUrl(url).build();
        return retrofit;
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a default config so that get works before initRetrofit. initRetrofit replaces it
     * later.
     */
    public RetrofitManager() {
       mRfConfig = new RetrofitConfig.Builder().baseUrl("https://api.service.example").build();
    }

    private synchronized NSConfig getNSConfig() {
        return mNSConfig;
    }

    /**
     * Returns null until initNS has been called.
     */
    public static List<Class<? extends NSProtocol>> getNSSupportProtocol() {
        if (RetrofitManager.getInstance().getNSConfig() != null) {
            return getInstance().getNSConfig().getSupportProtocol();
        }
        return null;
    }

    private synchronized RetrofitConfig getRfConfig() {
        return mRfConfig;
    }

    /**
     * Any failure, including a missing NS service, is logged and turned into "", so callers never
     * see an exception.
     */
    public static String getSGUID() {
        try {
            NSLaunchApi api = (NSLaunchApi)NS.get(NSLaunchApi.class);
            return api.getGuid();
        } catch (Exception e) {
            NetworkLog.e("","fail get sguid:%s", e.getMessage());
            return "";
        }
    }

    public static void initNS(@NonNull NSConfig nsConfig) {
        getInstance().setNSConfig(nsConfig);
    }

    public static void initRetrofit(@NonNull RetrofitConfig rfConfig) {
        getInstance().setRfConfig(rfConfig);
    }

    private static <T> boolean isNSProtocol(Class<T> protocolClazz) {
        NSApi api = (NSApi)protocolClazz.getAnnotation(NSApi.class);
        if (getInstance().getNSConfig() != null) {
            if (api != null) {
                return getInstance().getNSConfig().isProtocolSupport(api.value());
            }
        }
        return false;
    }

    private synchronized void setNSConfig(NSConfig nsConfig) {
        mNSConfig = nsConfig;
    }

    private synchronized void setRfConfig(RetrofitConfig rfConfig) {
        mRfConfig = rfConfig;
    }

    /**
     * For NS protocols the url is ignored. HttpUrl.get throws on a malformed url. A url equal to
     * the configured base reuses the shared Retrofit. Any other url builds a new Retrofit on each
     * call.
     */
    public static <T> T get(@NonNull String url, Class<T> protocolClazz) {
        if (isNSProtocol(protocolClazz)) {
            return (T) NS.get(protocolClazz);
        } else {
            HttpUrl baseUrl = getInstance().getRfConfig().getBaseUrl();
            HttpUrl httpUrl = HttpUrl.get(url);
            if (baseUrl.equals(httpUrl)) {
                return get(protocolClazz);
            }
            Retrofit retrofit = getRetrofit(url);
            return retrofit.create(protocolClazz);
        }
    }

    /**
     * Read and written only through the synchronized getNSConfig and setNSConfig.
     */
    private NSConfig mNSConfig;
}
