/*
 * Adds only the CookieStore interface to the store, so java.net.CookieManager can use it where
 * that interface exists.
 */
package com.norvelor.G7Annotation.Network.Http.HttpRequest;

import android.content.Context;

import java.net.CookieStore;

/**
 * The persistent cookie store as a java.net.CookieStore, for java.net.CookieManager.
 */
public class G7CookieStore extends G7CookieStore22 implements CookieStore {

    public G7CookieStore(Context context) {
        super(context);
    }
}
