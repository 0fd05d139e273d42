/*
 * Adapts Apache's SSLSocketFactory to a TLS SSLContext whose trust managers come from the given
 * key store, and exposes that context's javax factory so G7HttpClient.setSSLKeyStore can install
 * it as the HttpsURLConnection default.
 */
package com.norvelor.G7Annotation.Network.Http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SSLSocketFactoryEx extends SSLSocketFactory {
	/**
	 * Initialised after super(truststore) returns and before the constructor body, so it is ready
	 * for init below.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public SSLSocketFactoryEx(KeyStore truststore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(truststore);

		// trust the certificates of the given store (system defaults if null)
		TrustManagerFactory tmf = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(truststore);

		// No key managers means no client certificate is offered; a null random source selects the
		// default.
		sslContext.init(null, tmf.getTrustManagers(), null);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory()
				.createSocket(socket, host, port, autoClose);
		// Apache's verifier throws an IOException when the host does not match the certificate, so
		// a mismatched socket is never returned.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}

	public javax.net.ssl.SSLSocketFactory getSSLSocketFactory() {
		return this.sslContext.getSocketFactory();
	}
}
