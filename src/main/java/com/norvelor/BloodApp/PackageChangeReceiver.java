/*
 * Logs each package broadcast to Flurry with its action and package name.
 */
package com.norvelor.BloodApp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvelor.Common.Utility.FlurryLogger;

/**
 * Logs the packages added or replaced while the app runs.
 */
class PackageChangeReceiver extends BroadcastReceiver {
    final BloodApp app;

    PackageChangeReceiver(BloodApp app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The data is a package: URI whose scheme-specific part is the package name; a broadcast
        // with no data logs an empty name.
        String pkg = intent.getData() == null ? "" : intent.getData().getSchemeSpecificPart();
        FlurryLogger.logFlurry("PackageChanged", "action", intent.getAction(), "package", pkg);
    }
}
