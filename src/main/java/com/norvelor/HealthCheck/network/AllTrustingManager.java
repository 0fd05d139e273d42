/*
 * Provides the X509 trust manager that LenientSslSocketFactory installs in its TLS context. The
 * constructor asks the platform's default TrustManagerFactory, initialised with the system key
 * store, for an X509TrustManager. All three checks then pass straight to that manager, so
 * certificates are judged exactly as the platform's default validation judges them.
 */
package com.norvelor.HealthCheck.network;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class AllTrustingManager implements X509TrustManager {
    /**
     * Set from the constructor argument; none of the methods shown here read it.
     */
    final LenientSslSocketFactory owner;
    // 系统默认的证书校验
    private final X509TrustManager defaultTrustManager;

    AllTrustingManager(LenientSslSocketFactory paramLenientSslSocketFactory)
            throws NoSuchAlgorithmException, KeyStoreException {
        this.owner = paramLenientSslSocketFactory;
        TrustManagerFactory factory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore makes the factory load the platform's default trusted
        // certificates.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        // Only the first X509TrustManager the factory returns is kept; any later ones are ignored.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        // Throwing here makes the LenientSslSocketFactory constructor fail, and HttpClientFactory
        // catches that and falls back to a default client.
        if (found == null) {
            throw new KeyStoreException("No X509TrustManager available");
        }
        this.defaultTrustManager = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] paramArrayOfX509Certificate, String paramString)
            throws CertificateException {
        defaultTrustManager.checkClientTrusted(paramArrayOfX509Certificate, paramString);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] paramArrayOfX509Certificate, String paramString)
            throws CertificateException {
        defaultTrustManager.checkServerTrusted(paramArrayOfX509Certificate, paramString);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return defaultTrustManager.getAcceptedIssuers();
    }
}
