/*
 * Both read paths pick a preferences file and share one reader, and both write paths share one
 * writer. read looks the key up in getAll so that a stored value of any type can be compared with
 * the default's class. write walks the arguments two at a time into one editor that is committed
 * once.
 */
package com.norvelor.G7Annotation.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes int, long, boolean, float and String values in the default shared preferences
 * (get/set) or in a named file (getFrom/setTo). Writes take key, value pairs.
 */
public class PreferenceUtils {

    /**
     * Returns def when the key is absent or holds a value of another type than def's.
     */
    public static <T> T get(Context context, String key, T def) {
        return read(PreferenceManager.getDefaultSharedPreferences(context), key, def);
    }

    public static <T> T getFrom(Context context, String pref, String key, T def) {
        return read(context.getSharedPreferences(pref, Context.MODE_PRIVATE), key, def);
    }

    public static void set(Context context, Object... kv) {
        write(PreferenceManager.getDefaultSharedPreferences(context), kv);
    }

    public static void setTo(Context context, String pref, Object... kv) {
        write(context.getSharedPreferences(pref, Context.MODE_PRIVATE), kv);
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(SharedPreferences prefs, String key, T def) {
        // getAll is used instead of the typed getters, which throw ClassCastException on a type
        // mismatch; here a mismatch falls back to def.
        Object value = prefs.getAll().get(key);
        // With a null def any stored value is returned; a stored Long 5 read with def 0 returns 0,
        // because the Long is not an Integer.
        if (value != null && (def == null || def.getClass().isInstance(value))) {
            return (T) value;
        }
        return def;
    }

    /**
     * A value of any other type, null included, is written as a String (null removes the key).
     */
    private static void write(SharedPreferences prefs, Object... kv) {
        SharedPreferences.Editor editor = prefs.edit();
        // A trailing key with no value is ignored, and a key that is not a String throws
        // ClassCastException.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String key = (String) kv[i];
            Object value = kv[i + 1];
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                editor.putString(key, value == null ? null : value.toString());
            }
        }
        // commit writes to disk before returning.
        editor.commit();
    }
}
