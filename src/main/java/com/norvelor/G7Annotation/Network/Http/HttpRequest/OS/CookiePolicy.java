/*
 * Lets the caller decide per cookie and uri whether OS.CookieManager stores it.
 */
package com.norvelor.G7Annotation.Network.Http.HttpRequest.OS;

import java.net.HttpCookie;
import java.net.URI;

/**
 * Which cookies OS.CookieManager keeps, as java.net.CookiePolicy (missing on Android 2.2).
 */
public interface CookiePolicy {
    /**
     * Stores every cookie offered.
     */
    CookiePolicy ACCEPT_ALL = new CookiePolicy() {
        @Override
        public boolean shouldAccept(URI uri, HttpCookie cookie) {
            return true;
        }
    };

    boolean shouldAccept(URI uri, HttpCookie cookie);
}
