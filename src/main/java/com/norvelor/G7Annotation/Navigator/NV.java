/*
 * Starts activities by class and keeps a registry of url-annotated activities. explorePackage
 * reads the activities declared in the app's manifest and fills the static url map. The start
 * methods all go through buildIntent, which turns alternating key, value arguments into intent
 * extras.
 */
package com.norvelor.G7Annotation.Navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Starts activities with extras given as key, value pairs: String, int and boolean values go in as
 * themselves, any other Serializable (ArrayList, Class...) as a Serializable.
 */
public class NV {

    /**
     * Filled only by explorePackage and shared process-wide; a url registered twice maps to the
     * class seen last.
     */
    private static final HashMap<String, Class<?>> sURLs = new HashMap<String, Class<?>>();

    /**
     * Maps the url of each @URLRegister activity in the package's manifest to its class.
     */
    public static void explorePackage(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (info.activities == null) {
                return;
            }
            for (ActivityInfo activity : info.activities) {
                try {
                    // Manifest entries give fully qualified class names, so Class.forName loads
                    // the activity; a class that cannot be loaded is skipped.
                    Class<?> cls = Class.forName(activity.name);
                    URLRegister register = cls.getAnnotation(URLRegister.class);
                    if (register != null) {
                        sURLs.put(register.url(), cls);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A context that is no activity starts the activity in a new task.
     */
    public static void o(Context context, Class<?> cls, Object... kv) {
        of(context, 0, cls, kv);
    }

    public static void of(Context context, int flags, Class<?> cls, Object... kv) {
        Intent intent = buildIntent(context, cls, kv);
        intent.addFlags(flags);
        if (!(context instanceof Activity)) {
            // Android requires a new task when an activity is started from a context that is no
            // activity, such as an application context or a service.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void or(Activity activity, int requestCode, Class<?> cls, Object... kv) {
        activity.startActivityForResult(buildIntent(activity, cls, kv), requestCode);
    }

    public static void or(Fragment fragment, int requestCode, Class<?> cls, Object... kv) {
        // The fragment's activity is the intent's context, while the result comes back to the
        // fragment's own onActivityResult.
        fragment.startActivityForResult(buildIntent(fragment.getActivity(), cls, kv), requestCode);
    }

    public static Intent buildIntent(Context context, Class<?> cls, Object... kv) {
        Intent intent = new Intent(context, cls);
        // Pairs are read two at a time; an odd last key has no value and is dropped, so ("id", 5,
        // "tag") puts only id. A key that is no String fails the cast.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String key = (String) kv[i];
            Object value = kv[i + 1];
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, ((Integer) value).intValue());
            } else if (value instanceof Boolean) {
                intent.putExtra(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            }
        }
        return intent;
    }
}
