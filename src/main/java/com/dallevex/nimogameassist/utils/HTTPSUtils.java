/*
 * Builds one OkHttpClient per instance, choosing its TLS setup by platform level, and exposes it
 * through getClient. On API level 21 only, TLSOkHttpClientFactory builds a client with 30-second
 * timeouts. Its sockets come from TLS12SocketFactory, which turns on TLSv1.1 and TLSv1.2, and it
 * is paired with the platform's default trust manager and an ordered list of connection specs. On
 * every other level the client uses an SSLContext built around RequestTrustX509Manager. The three
 * helper classes are non-static inner classes, so each instance needs an enclosing HTTPSUtils.
 */
package com.dallevex.nimogameassist.utils;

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
    public Context context;
    private OkHttpClient client;

    /**
     * Returns null when the non-21 path failed, because that exception is printed and client is
     * never assigned.
     */
    public OkHttpClient getClient() {
        return client;
    }

    public HTTPSUtils(Context context) {
        this.context = context;

        // Both bounds together select exactly API level 21; level 20 and below and level 22 and
        // above take the else branch. TLSOkHttpClientFactory.isLegacyAndroid repeats this test.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 22) {
            TLSOkHttpClientFactory factory = new TLSOkHttpClientFactory();
            client = factory.create(true);
        } else {
            try {
                RequestTrustX509Manager trustAllCert = new RequestTrustX509Manager();
                SSLContext sslContext;
                SSLSocketFactory sslSocketFactory;
                try {
                    sslContext = SSLContext.getInstance("TLS");
                    // Null key managers and a null SecureRandom make init fall back to the
                    // installed providers' defaults, so only the trust manager is custom here.
                    sslContext.init(null, new TrustManager[]{trustAllCert}, null);
                    sslSocketFactory = sslContext.getSocketFactory();
                } catch (GeneralSecurityException e) {
                    // Rethrown unchecked so that it reaches the outer catch, which prints it and
                    // leaves client null.
                    throw new RuntimeException(e);
                }
                // The same RequestTrustX509Manager instance goes to both the SSLContext and
                // OkHttp, so both use one trust manager.
                client = new OkHttpClient.Builder()
                        .sslSocketFactory(sslSocketFactory, trustAllCert)
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the default TLS socket factory and passes every socket it creates through enableTls12.
     * As a result, each createSocket overload returns a socket whose enabled protocols are TLSv1.1
     * and TLSv1.2.
     */
    class TLS12SocketFactory extends SSLSocketFactory {
        private SSLSocketFactory delegate;

        public TLS12SocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // All-null init arguments use the providers' default key managers, trust managers and
            // randomness, so certificate checking in the delegate stays the platform default.
            sslContext.init(null, null, null);
            delegate = sslContext.getSocketFactory();
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            return enableTls12(delegate.createSocket(s, host, port, autoClose));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
            return enableTls12(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
            return enableTls12(delegate.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return enableTls12(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
        }

        /**
         * Null and non-SSL sockets pass through unchanged. setEnabledProtocols replaces the
         * socket's whole list, so any protocol version not named here is switched off on these
         * sockets.
         */
        private Socket enableTls12(Socket socket) {
            if (socket != null && (socket instanceof SSLSocket)) {
                ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
            }
            return socket;
        }
    }


    /**
     * Builds OkHttpClients with 30-second connect and read timeouts, adding the TLS12SocketFactory
     * and custom connection specs only when asked.
     */
    class TLSOkHttpClientFactory {

        private static final int connectTimeoutSeconds = 30;
        private static final int readTimeoutSeconds = 30;

        public OkHttpClient create(boolean tls) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);

            // When tls is false, the builder keeps OkHttp's default socket factory and connection
            // specs.
            builder = tls ? applyTlsConfig(builder) : builder;

            return builder.build();
        }

        public OkHttpClient createDefault() {
            return create(false);
        }

        public OkHttpClient createTlsClient() {
            // Applies the TLS setup only on API level 21; on every other level the result matches
            // createDefault.
            return create(isLegacyAndroid());
        }

        public boolean isLegacyAndroid() {
            return Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 22;
        }

        private OkHttpClient.Builder applyTlsConfig(OkHttpClient.Builder builder) {
            // Add TLS v1.2 support to okhttp client.
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                        TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore initialises the factory from the platform's default trusted
                // certificates.
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                // OkHttp's sslSocketFactory call needs a single X509TrustManager. Any other result
                // is thrown here and lands in the catch below, and the builder then keeps only its
                // timeouts.
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                }
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

                builder.sslSocketFactory(new TLS12SocketFactory(), trustManager);
                // OkHttp tries the specs in list order. First come modern cipher suites restricted
                // to TLS 1.2 and 1.1, then the broader COMPATIBLE_TLS spec, then CLEARTEXT, which
                // lets plain http URLs connect.
                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1)
                        .build();

                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                builder.connectionSpecs(specs);

            } catch (Exception exc) {
                // Failures are printed, not thrown, and the builder is returned with whatever was
                // applied before the failure.
                exc.printStackTrace();
            }

            return builder;
        }
    }

    /**
     * Accepts a server chain only when the auth type is non-empty and every default X509
     * trust manager accepts it. Failures from those managers reach the caller as
     * CertificateException.
     */
    class RequestTrustX509Manager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
            // A null or empty chain raises IllegalArgumentException rather than
            // CertificateException.
            if (x509Certificates == null) {
                throw new IllegalArgumentException("checkServerTrusted:x509Certificate array isnull");
            }

            if (!(x509Certificates.length > 0)) {
                throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
            }

            // A null or empty authType is rejected before the chain is examined.
            if (null == authType || authType.isEmpty()) {
                throw new CertificateException("checkServerTrusted: AuthType is null or empty");
            }

            // Perform customary SSL/TLS checks
            try {
                // A fresh factory is created and loaded from the default trust store on every
                // call. A manager that is not an X509TrustManager would raise ClassCastException,
                // and the catch turns that into CertificateException as well.
                TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                tmf.init((KeyStore) null);
                for (TrustManager trustManager : tmf.getTrustManagers()) {
                    ((X509TrustManager) trustManager).checkServerTrusted(x509Certificates, authType);
                }
            } catch (Exception e) {
                throw new CertificateException(e);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // The returned array is empty, so this manager reports no accepted issuers.
            return new X509Certificate[0];
        }
    }
}
