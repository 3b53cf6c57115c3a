/*
 * Builds one OkHttpClient per instance at construction and chooses the setup by API level. On API
 * 21 the inner factory adds timeouts, a TLS 1.2/1.1 connection spec and the platform's default
 * trust manager. On every other level the client gets a TLS SSLContext whose
 * RequestTrustX509Manager checks server chains against the platform trust managers. getClient
 * hands out the result, which is null if that second setup failed.
 */
package com.dallevex.nimogameassist.core.util;

import android.content.Context;
import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public final class HTTPSUtils {

    /**
     * Null when the non-API-21 setup fails, because that branch catches the error and only prints
     * it.
     */
    private OkHttpClient client;
    public Context context;

    public OkHttpClient getClient() {
        return client;
    }

    public HTTPSUtils(Context context) {
        this.context = context;
        // Only API level 21 passes, the same test as needsLegacyTls; every other level gets the
        // custom trust manager.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 22) {
            client = new TLSOkHttpClientFactory().create(true);
        } else {
            try {
                RequestTrustX509Manager requestTrustX509Manager = null;
                SSLSocketFactory sslSocketFactory = null;
                try {
                    //配置请求证书
                    requestTrustX509Manager = new RequestTrustX509Manager();
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    // Null key managers and a null random source leave those to the provider's
                    // defaults; only the trust check is replaced.
                    sslContext.init(null, new TrustManager[]{requestTrustX509Manager}, null);
                    sslSocketFactory = sslContext.getSocketFactory();
                } catch (GeneralSecurityException e) {
                    // Rethrown unchecked so the outer catch handles it, which leaves client null.
                    throw new RuntimeException(e);
                }
                // OkHttp is given the same trust manager that backs the socket factory, so its
                // certificate handling matches the handshake.
                client = new OkHttpClient.Builder().sslSocketFactory(sslSocketFactory, requestTrustX509Manager).build();
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Builds OkHttpClients with 30-second connect and read timeouts and, when asked, applies the
     * TLS setup in applyTls.
     */
    class TLSOkHttpClientFactory {
        private static final int CONNECT_TIMEOUT_SECONDS = 30;
        private static final int READ_TIMEOUT_SECONDS = 30;

        public OkHttpClient create(boolean shouldUseOldTlsVersion) {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

            okHttpClientBuilder.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);

            // When the flag is false, the client has only the timeouts.
            OkHttpClient.Builder builder = shouldUseOldTlsVersion ? applyTls(okHttpClientBuilder) : okHttpClientBuilder;

            return builder.build();
        }

        public OkHttpClient createDefault() {
            return create(false);
        }

        public OkHttpClient createWithLegacyTls() {
            return create(needsLegacyTls());
        }

        /**
         * True only on API 21 (LOLLIPOP), not on 22 (LOLLIPOP_MR1) or later.
         */
        public boolean needsLegacyTls() {
            int version = Build.VERSION.SDK_INT;
            return version >= Build.VERSION_CODES.LOLLIPOP
                    && version < Build.VERSION_CODES.LOLLIPOP_MR1;
        }

        private OkHttpClient.Builder applyTls(OkHttpClient.Builder builder) {
            OkHttpClient.Builder okHttpClientBuilder = builder;
            try {
                TrustManagerFactory trustManagerFactory;
                trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                // OkHttp takes a single X509TrustManager, so exactly one default manager of that
                // type is required; otherwise the IllegalStateException is caught below and the
                // builder returns with timeouts only.
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                }
                final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

                okHttpClientBuilder.sslSocketFactory(new TLS12SocketFactory(),
                        trustManager);

                // Limits the modern spec to TLS 1.2 and 1.1; OkHttp tries the listed specs in
                // order, with COMPATIBLE_TLS as the fallback and CLEARTEXT keeping plain http URLs
                // allowed.
                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1)
                        .build();

                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                okHttpClientBuilder.connectionSpecs(specs);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            return okHttpClientBuilder;
        }
    }


    // 请求证书管理类
    public static class RequestTrustX509Manager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificate, String authType) throws CertificateException {
            // A null or empty chain is refused with IllegalArgumentException rather than
            // CertificateException.
            if (x509Certificate == null) {
                throw new IllegalArgumentException("checkServerTrusted:x509Certificate array isnull");
            }

            if (!(x509Certificate.length > 0)) {
                throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
            }

            // A missing auth type is refused before the chain is checked at all.
            if (null == authType || authType.isEmpty()) {
                throw new CertificateException("checkServerTrusted: AuthType is empty");
            }

            try {
                // The chain is checked against every trust manager the platform provides from its
                // default trust store; any failure there, including a ClassCastException from a
                // non-X509 manager, surfaces as a CertificateException.
                TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                tmf.init((KeyStore) null);
                //检查服务器的次见证书
                for (TrustManager trustManager : tmf.getTrustManagers()) {
                    ((X509TrustManager) trustManager).checkServerTrusted(x509Certificate, authType);
                }
            } catch (Exception e) {
                throw new CertificateException(e);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // The returned array is empty, so no accepted issuers are reported.
            return new X509Certificate[0];
        }
    }
}
