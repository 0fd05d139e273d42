/*
 * One lock object is created lazily on the first acquire and reused after that. acquire and
 * release are synchronized on the helper, so calls from several threads see the same held state.
 * getInstance hands out one shared helper tagged for the pedometer, while the public constructor
 * lets other callers keep their own.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds one partial wake lock (the CPU keeps running with the screen off). The lock is not
 * reference counted: acquiring it again while held changes nothing, and one release frees it.
 */
public class WakeLockHelper {
    private static WakeLockHelper sInstance;
    private final String mTag;
    private PowerManager.WakeLock mWakeLock;

    public WakeLockHelper(String tag) {
        mTag = tag;
    }

    public static synchronized WakeLockHelper getInstance() {
        if (sInstance == null) {
            sInstance = new WakeLockHelper("PedometerService");
        }
        return sInstance;
    }

    public synchronized void acquireWakeLock(Context context) {
        if (mWakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, mTag);
            mWakeLock.setReferenceCounted(false);
        }
        if (!mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
    }

    public synchronized void releaseWakeLock() {
        // Calling release before any acquire, or twice, does nothing.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }
}
