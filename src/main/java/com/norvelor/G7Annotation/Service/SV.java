/*
 * Keeps a static map from @ServiceRegister ids to service classes and turns an id into an explicit
 * Intent or a started service. explorePackage must run first: it reads the services declared in
 * the app's manifest, loads each class by name and records only those that carry the annotation.
 * Before that call, or for an id no class declares, every lookup finds nothing.
 */
package com.norvelor.G7Annotation.Service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.HashMap;

/**
 * Starts services by the id of their @ServiceRegister, once explorePackage has read the manifest.
 */
public class SV {

    /**
     * Filled only by explorePackage; a second class declaring the same id replaces the first,
     * since put overwrites.
     */
    private static final HashMap<String, Class<?>> sServices = new HashMap<String, Class<?>>();

    public static void explorePackage(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SERVICES);
            // An app that declares no services leaves this array null, so nothing is registered.
            if (info.services == null) {
                return;
            }
            for (ServiceInfo service : info.services) {
                try {
                    Class<?> cls = Class.forName(service.name);
                    ServiceRegister register = cls.getAnnotation(ServiceRegister.class);
                    if (register != null) {
                        sServices.put(register.id(), cls);
                    }
                } catch (ClassNotFoundException e) {
                    // A declared class that cannot be loaded is skipped, and the other services
                    // are still scanned.
                    e.printStackTrace();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no service is registered under the id.
     */
    public static Intent getIntentFromId(Context context, String id) {
        Class<?> cls = sServices.get(id);
        return cls == null ? null : new Intent(context, cls);
    }

    /**
     * An unknown id starts nothing.
     */
    public static void startService(Context context, String id) {
        Intent intent = getIntentFromId(context, id);
        if (intent != null) {
            context.startService(intent);
        }
    }
}
