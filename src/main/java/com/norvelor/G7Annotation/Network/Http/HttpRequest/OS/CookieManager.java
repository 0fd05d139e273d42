/*
 * Implements the CookieHandler hooks that HttpURLConnection calls. get builds the Cookie header
 * for an outgoing request from the store, and put parses response cookie headers and stores those
 * the policy accepts.
 */
package com.norvelor.G7Annotation.Network.Http.HttpRequest.OS;

import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7CookieStore22;

import java.net.CookieHandler;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Cookie handler for Android 2.2, where java.net.CookieManager is missing: it keeps the accepted
 * Set-Cookie headers of responses in the store and sends the matching cookies with requests.
 */
public class CookieManager extends CookieHandler {

    private final G7CookieStore22 mStore;
    private final CookiePolicy mPolicy;

    public CookieManager(G7CookieStore22 store, CookiePolicy policy) {
        mStore = store;
        mPolicy = policy;
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) {
        StringBuilder header = new StringBuilder();
        for (HttpCookie cookie : mStore.get(uri)) {
            // Joins "name=value" pairs with "; ", so sid=1 and lang=en give "sid=1; lang=en".
            header.append(header.length() == 0 ? "" : "; ").append(cookie.getName()).append('=').append(cookie.getValue());
        }
        if (header.length() == 0) {
            // An empty map adds no header.
            return Collections.emptyMap();
        }
        return Collections.singletonMap("Cookie", Collections.singletonList(header.toString()));
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) {
        for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
            // Matches either header name ignoring case; an entry with a null key, as the status
            // line's can be, is skipped too.
            if (!"Set-Cookie".equalsIgnoreCase(entry.getKey()) && !"Set-Cookie2".equalsIgnoreCase(entry.getKey())) {
                continue;
            }
            for (String value : entry.getValue()) {
                try {
                    // One header value may yield several cookies; a malformed value throws and
                    // only that value is skipped.
                    for (HttpCookie cookie : HttpCookie.parse(value)) {
                        if (mPolicy.shouldAccept(uri, cookie)) {
                            mStore.add(uri, cookie);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
