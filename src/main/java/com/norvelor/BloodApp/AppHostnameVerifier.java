/*
 * Host name verifier that BloodApp installs on the shared HTTP client. It holds the application,
 * but each host is judged only by the platform's default verifier.
 */
package com.norvelor.BloodApp;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AppHostnameVerifier implements HostnameVerifier {
    final BloodApp app;

    AppHostnameVerifier(BloodApp app) {
        this.app = app;
    }

    public boolean verify(String hostName, SSLSession sslSession) {
        // delegate to the platform's standard host name check
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, sslSession);
    }
}
