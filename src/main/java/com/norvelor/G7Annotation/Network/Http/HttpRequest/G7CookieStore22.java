/*
 * Keeps cookies in a memory map mirrored into one preference entry per cookie. Each entry is keyed
 * "domain|path|name" and holds the cookie as JSON with an absolute expiry time. The constructor
 * loads the stored cookies and recomputes their age. add, remove and removeAll write through with
 * commit, and getCookies prunes expired cookies from both places, so get and getURIs see only live
 * ones. All public methods synchronize on the store.
 */
package com.norvelor.G7Annotation.Network.Http.HttpRequest;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cookie store kept in shared preferences, so cookies outlive the process until they expire. It
 * has the methods of java.net.CookieStore without naming it (Android 2.2 has none); the bundled
 * OS.CookieManager uses it there, and G7CookieStore adds the interface.
 */
public class G7CookieStore22 {

    private static final String PREF_NAME = "G7CookieStore";

    private final SharedPreferences mPrefs;
    /**
     * Insertion-ordered, so get returns cookies in the order they were last added.
     */
    private final Map<String, HttpCookie> mCookies = new LinkedHashMap<String, HttpCookie>();

    public G7CookieStore22(Context context) {
        mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : mPrefs.getAll().entrySet()) {
            try {
                // Every value here is a JSON string written by add; an entry missing a field
                // throws JSONException and is skipped but left in the preferences.
                JSONObject json = new JSONObject((String) entry.getValue());
                HttpCookie cookie = new HttpCookie(json.getString("name"), json.getString("value"));
                cookie.setDomain(json.getString("domain"));
                cookie.setPath(json.getString("path"));
                cookie.setSecure(json.getBoolean("secure"));
                long expiry = json.getLong("expiry");
                // Turns the absolute expiry back into a remaining max age, e.g. 90000 ms from now
                // gives 90 seconds; -1 keeps a session cookie, which hasExpired never reports as
                // expired, so it persists across restarts.
                cookie.setMaxAge(expiry < 0 ? -1 : (expiry - System.currentTimeMillis()) / 1000);
                if (!cookie.hasExpired()) {
                    mCookies.put(entry.getKey(), cookie);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A cookie without a domain or path gets the uri's host and "/"; an expired cookie removes
     * the stored one.
     */
    public synchronized void add(URI uri, HttpCookie cookie) {
        if (cookie.getDomain() == null) {
            cookie.setDomain(uri.getHost());
        }
        if (cookie.getPath() == null) {
            cookie.setPath("/");
        }
        // Cookies with equal domain, path and name share a key, so a newer one replaces the older;
        // removing first makes the re-put move it to the end of the order.
        String key = cookie.getDomain() + "|" + cookie.getPath() + "|" + cookie.getName();
        mCookies.remove(key);
        // A server deleting a cookie sends Max-Age 0, which hasExpired reports, so that cookie is
        // only removed and never stored.
        if (cookie.hasExpired()) {
            mPrefs.edit().remove(key).commit();
            return;
        }
        mCookies.put(key, cookie);
        try {
            JSONObject json = new JSONObject();
            json.put("name", cookie.getName());
            json.put("value", cookie.getValue());
            json.put("domain", cookie.getDomain());
            json.put("path", cookie.getPath());
            json.put("secure", cookie.getSecure());
            // Stored as an absolute time so the remaining life can be computed after a restart; a
            // max age of 3600 stores now plus 3600000 ms.
            json.put("expiry", cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000);
            mPrefs.edit().putString(key, json.toString()).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The unexpired cookies whose domain and path match the uri.
     */
    public synchronized List<HttpCookie> get(URI uri) {
        List<HttpCookie> cookies = new ArrayList<HttpCookie>();
        // An empty path counts as root, so only cookies with path "/" match it; a uri without a
        // host matches nothing.
        String path = uri.getPath() == null || uri.getPath().length() == 0 ? "/" : uri.getPath();
        for (HttpCookie cookie : getCookies()) {
            if (uri.getHost() != null && HttpCookie.domainMatches(cookie.getDomain(), uri.getHost())
                    && path.startsWith(cookie.getPath())) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    /**
     * All unexpired cookies; expired ones are dropped.
     */
    public synchronized List<HttpCookie> getCookies() {
        for (Iterator<Map.Entry<String, HttpCookie>> it = mCookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, HttpCookie> entry = it.next();
            if (entry.getValue().hasExpired()) {
                it.remove();
                mPrefs.edit().remove(entry.getKey()).commit();
            }
        }
        // A copy, so callers may change the list without touching the store.
        return new ArrayList<HttpCookie>(mCookies.values());
    }

    public synchronized List<URI> getURIs() {
        List<URI> uris = new ArrayList<URI>();
        for (HttpCookie cookie : getCookies()) {
            try {
                // One uri per cookie, so cookies sharing domain and path give equal uris more than
                // once.
                uris.add(new URI("http", cookie.getDomain(), cookie.getPath(), null));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        return uris;
    }

    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        for (Iterator<Map.Entry<String, HttpCookie>> it = mCookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, HttpCookie> entry = it.next();
            // HttpCookie equality compares name, domain and path, not value; the uri argument is
            // not used.
            if (entry.getValue().equals(cookie)) {
                it.remove();
                mPrefs.edit().remove(entry.getKey()).commit();
                return true;
            }
        }
        return false;
    }

    public synchronized boolean removeAll() {
        // True when the memory map held any cookies before clearing.
        boolean hadCookies = !mCookies.isEmpty();
        mCookies.clear();
        mPrefs.edit().clear().commit();
        return hadCookies;
    }
}
