/*
 * Registers an OkHttp-backed loader with Glide so that images requested by URL are fetched through
 * a configured OkHttpClient. On API levels from Jelly Bean up to but not including Lollipop MR1,
 * the client comes from HTTPSUtils. On any other level it is built here with 30-second timeouts,
 * plus a TLS socket factory when both the platform default X509 trust manager and the factory can
 * be obtained. The client is then given to ImageOkHttpUrlLoader.Factory, which replaces Glide's
 * GlideUrl-to-InputStream loader.
 */
package com.dallevex.nimogameassist.common;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;
import com.dallevex.nimogameassist.core.util.HTTPSUtils;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * 图片加载组件
 */
public class ImageOkHttpGlideModule extends LibraryGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient client = null;

        // The range is half-open: API 16 through 21 take this branch, while 22 and above, or
        // anything below 16, build the client below.
        if ( Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT< Build.VERSION_CODES.LOLLIPOP_MR1) {
            HTTPSUtils httpsUtils = new HTTPSUtils(context);
            client = httpsUtils.getClient();
        } else {
            X509TrustManager trustManager = defaultTrustManager();
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            // If either helper returned null, the builder keeps OkHttp's default socket factory
            // and the client is built with only the timeouts.
            if (trustManager != null) {
                SSLSocketFactory sslSocketFactory = createSslSocketFactory(trustManager);
                if (sslSocketFactory != null) {
                    builder.sslSocketFactory(sslSocketFactory,trustManager);
                }
            }
            client = builder.build();
        }

        // client can be null only if HTTPSUtils.getClient() returned null; in that case Glide
        // keeps its existing GlideUrl loader.
        if(client != null) {
            registry.replace(GlideUrl.class, InputStream.class, new ImageOkHttpUrlLoader.Factory(client));
        }

    }

    /**
     * Initialising the factory with a null KeyStore selects the system default trust store.
     * Returns the first X509TrustManager it offers, or null if none is X509 or if initialisation
     * throws.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a TLS SSLContext with no key managers, the given trust manager and a fresh
     * SecureRandom, and returns its socket factory. Returns null when the algorithm is unavailable
     * or init fails.
     */
    private static SSLSocketFactory createSslSocketFactory(X509TrustManager x509TrustManager) {
        SSLContext result = null;
        try {
            result = SSLContext.getInstance("TLS");
            result.init(null, new TrustManager[]{x509TrustManager}, new SecureRandom());
            return result.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        return null;
    }

    public boolean isTlsFallbackDisabled() {
        return false;
    }
}
