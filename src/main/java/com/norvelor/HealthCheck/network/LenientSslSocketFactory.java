/*
 * Apache SSLSocketFactory whose sockets come from its own TLS SSLContext. That context is
 * initialised with AllTrustingManager as its only trust manager and with the default key managers
 * and random source. Both createSocket overrides use the context, and the layered variant also
 * runs the factory's hostname verifier on the new socket.
 */
package com.norvelor.HealthCheck.network;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class LenientSslSocketFactory extends SSLSocketFactory {
    /**
     * Created during construction; NoSuchAlgorithmException propagates from the constructor if TLS
     * is unavailable.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public LenientSslSocketFactory(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        TrustManager tm = new AllTrustingManager(this);

        sslContext.init(null, new TrustManager[] { tm }, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        return this.sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port,
            boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory()
                .createSocket(socket, host, port, autoClose);
        // verify throws an IOException when the host does not match the certificate, so a
        // mismatched socket is never returned.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
