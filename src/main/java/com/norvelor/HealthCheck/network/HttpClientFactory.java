/*
 * Builds Apache HttpClient instances with a fixed user agent, a chosen redirect policy and a 15
 * second connect and read timeout, and runs requests on them. For HTTPS it registers plain sockets
 * on port 80 and a LenientSslSocketFactory on port 443 behind a thread-safe connection manager. If
 * any step of that setup throws, it falls back to a default client with the same parameters.
 * executeRequest closes expired pooled connections before each call, and on an IOException it
 * aborts the request and then rethrows.
 */
package com.norvelor.HealthCheck.network;

import java.io.IOException;
import java.security.KeyStore;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpClientFactory {

    public static final HttpClient createHttpClient(boolean https,
            boolean allowRedirect) {
        DefaultHttpClient client = null;
        HttpParams params = new BasicHttpParams();

        HttpClientParams.setRedirecting(params, allowRedirect);
        HttpProtocolParams.setUserAgent(params, "SymptomChecker");

        // 15 * 1000 ms is used for both the connection timeout and the socket read timeout.
        setTimeout(params, 15 * 1000);

        if (https) {
            try {
                KeyStore trustStore = KeyStore.getInstance(KeyStore
                        .getDefaultType());
                // Loading with null creates an empty key store for the SSLSocketFactory base. The
                // TLS context built by LenientSslSocketFactory uses the platform trust manager
                // instead.
                trustStore.load(null, null);

                SSLSocketFactory sf = new LenientSslSocketFactory(trustStore);

                SchemeRegistry schemeRegistry = new SchemeRegistry();
                // LenientSslSocketFactory runs this browser-compatible verifier when it layers a
                // socket over a host connection.
                sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

                schemeRegistry.register(new Scheme("http", PlainSocketFactory
                        .getSocketFactory(), 80));
                schemeRegistry.register(new Scheme("https", sf, 443));

                // ThreadSafeClientConnManager lets the same client be used from several threads.
                ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(
                        params, schemeRegistry);

                client = new DefaultHttpClient(ccm, params);
            } catch (Exception e) {
                client = new DefaultHttpClient(params);
            }
        } else {
            client = new DefaultHttpClient(params);
        }

        return client;
    }

    public static final HttpResponse executeRequest(HttpClient httpClient,
            HttpUriRequest request) throws IOException {
        IOException keepException = null;
        try {
            httpClient.getConnectionManager().closeExpiredConnections();
            HttpResponse response = httpClient.execute(request);
            return response;
        } catch (IOException e) {
            keepException = e;

            // Aborting releases the connection held by the failed request before the exception is
            // rethrown.
            request.abort();
        }
        throw keepException;
    }

    /**
     * Changes the timeouts of an existing client by editing its parameter set in place.
     */
    public static void setTimeout(HttpClient client, int timeout) {
        setTimeout(client.getParams(), timeout);
    }

    public static void setTimeout(HttpParams params, int timeout) {
        HttpConnectionParams.setConnectionTimeout(params, timeout);
        HttpConnectionParams.setSoTimeout(params, timeout);
    }

}
