/*
 * SSLSocketFactory that takes its trust decisions from a given X509TrustManager through a TLS
 * SSLContext. Every createSocket overload forwards to that context's factory and passes the result
 * through enableTLSOnSocket. On Android API levels below 22 this limits SSL sockets to TLSv1.1 and
 * TLSv1.2; on newer levels sockets come back unchanged.
 */
package huya.com.network.manager;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class CompatSSLSocketFactory extends SSLSocketFactory {

    /**
     * Set once in the constructor; every overload below depends on it being non-null.
     */
    private SSLSocketFactory delegate;

    /**
     * Throws if the platform has no "TLS" SSLContext or init fails, so no half-built factory can
     * exist.
     */
    public CompatSSLSocketFactory(X509TrustManager trustManager) throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[] { trustManager }, new SecureRandom());
        delegate = sslContext.getSocketFactory();
    }


    /**
     * The protocol list replaces the socket's enabled protocols outright. A socket that is not an
     * SSLSocket, or one on API 22 or higher, is returned untouched.
     */
    private Socket enableTLSOnSocket(Socket socket) {
        if (Build.VERSION.SDK_INT < 22) {
            if (socket instanceof SSLSocket) {
                ((SSLSocket)socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
            }
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the already-connected socket s; autoClose decides whether closing the
        // TLS socket also closes s.
        return enableTLSOnSocket(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Cipher suite lists come straight from the delegate; only protocols are changed in this
        // class.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTLSOnSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableTLSOnSocket(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(address, port, localAddress, localPort));
    }

}
