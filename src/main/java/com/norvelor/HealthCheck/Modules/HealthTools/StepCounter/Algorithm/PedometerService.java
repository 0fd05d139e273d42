/*
 * Background service that keeps the StepDetector singleton registered on the accelerometer and
 * switches between an active mode and a sleepy mode. In active mode it samples every 50 ms,
 * batched on API 19 and up, and holds a partial wake lock when GravityTracker asks for one. In
 * sleepy mode it unregisters the listener, releases the wake lock and arms the HeartBeatScheduler
 * alarm, so HeartBeatReceiver can probe briefly and call setActive again. mmActive records whether
 * the listener is registered and keeps setActive from registering twice. The static instance lets
 * the receiver and StepDetector reach the running service.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;

import com.norvelor.G7Annotation.Service.ServiceRegister;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors.GravityTracker;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors.HeartBeatScheduler;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors.StepDetector;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors.WakeLockHelper;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.AppContext;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;

@ServiceRegister(id = "pedometer")
public class PedometerService extends Service {
    /**
     * Maximum report latency in microseconds for the batching registerListener overload: 10000000
     * µs lets the sensor hold samples for up to 10 s before it delivers them.
     */
    private static final int BATCH_DELAY = 10000000;
    /**
     * Set by registerAccListener and cleared by pauseMotionTracker and unregisterAccListener.
     * setActive and onStartCommand skip registration while it is true.
     */
    private volatile boolean mmActive;
    /**
     * Published in onCreate, or in onStartCommand if still null. getInstance returns null before
     * either has run.
     */
    private static PedometerService sInstance;
    private Sensor mSensor;
    private SensorManager mSensorManager;
    private StepDetector mSensorListener;
    HeartBeatScheduler mHeartBeatSetting = HeartBeatScheduler.getInstance();
    /**
     * When true, resumeMotionTracker releases the wake lock instead of registering the listener.
     */
    private static boolean stopMotion = false;

    public static PedometerService getInstance() {
        return sInstance;
    }

    private void initMotionTracker() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    private BroadcastReceiver mPowerKeyReceiver = null;

    /**
     * Screen on and off broadcasts are received through the application context by
     * ScreenStateReceiver.
     */
    private void registerScreenActionBroadcastReceiver() {
        IntentFilter mScreenActionFilter = new IntentFilter();
        mScreenActionFilter.addAction(Intent.ACTION_SCREEN_ON);
        mScreenActionFilter.addAction(Intent.ACTION_SCREEN_OFF);
        mPowerKeyReceiver = new ScreenStateReceiver(this);
        AppContext.context().registerReceiver(mPowerKeyReceiver, mScreenActionFilter);
    }

    private void unregisterScreenActionBroadcastReceiver() {
        // 在onDestroy方法中注销
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException.
            // That case is swallowed and the field is cleared.
            AppContext.context().unregisterReceiver(mPowerKeyReceiver);
        } catch (IllegalArgumentException e) {
            mPowerKeyReceiver = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static boolean shouldKeepAlive(Context context) {
        return false;
    }

    @Override
    public void onCreate() {
        // sInstance is published last, after the listener and the screen receiver are in place.
        startMotionTrack();
        registerScreenActionBroadcastReceiver();

        sInstance = this;
    }

    public void motionEventInterrupted() {
    }

    @Override
    public void onDestroy() {
        // pauseMotionTracker needs the manager, so it runs before the field is nulled.
        // unregisterAccListener below then does nothing, because the manager is already null.
        if (mSensorManager != null) {
            pauseMotionTracker();
            mSensorManager = null;
        }

        // Cancelling here keeps a pending heartbeat from firing HeartBeatReceiver after the
        // service is gone.
        if (mHeartBeatSetting != null) {
            mHeartBeatSetting.cancelAlarm();
            mHeartBeatSetting = null;
        }

        WakeLockHelper.getInstance().releaseWakeLock();
        unregisterScreenActionBroadcastReceiver();
        unregisterAccListener();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // When PedometerManager says no tracking is needed, the service stops itself. Otherwise it
        // registers again only if inactive. START_STICKY asks the system to recreate the service
        // after it is killed.
        if (PedometerManager.sharedInstance().needStart(this) == false) {
            stopSelf();
        } else {
            if (sInstance == null) {
                sInstance = this;
            }
            if (!mmActive) {
                setActive();
            }
        }
        return START_STICKY;
    }

    /**
     * Any exception, such as a null manager, is caught, and mmActive then keeps its previous
     * value.
     */
    public void pauseMotionTracker() {
        try {
            mSensorManager.unregisterListener(mSensorListener);
            mmActive = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void registerAccListener() {
        if (mSensorManager != null) {
            // use batch sampling where available

            if (Build.VERSION.SDK_INT >= 19) {
                // Requests a 50000 µs (20 Hz) sampling period with up to BATCH_DELAY latency. If
                // batched registration fails, the code falls through to plain registration, and
                // its boolean result becomes mmActive.
                if (mSensorManager.registerListener(mSensorListener, mSensor, 50000, BATCH_DELAY)) {
                    mmActive = true;
                    return;
                }
            }
            mmActive = mSensorManager.registerListener(mSensorListener, mSensor, 50000);
        }
    }

    /**
     * The same StepDetector singleton must be used for register and unregister, so the calls match
     * the same listener object.
     */
    private void startMotionTrack() {
        initMotionTracker();
        mSensorListener = StepDetector.getInstance();
        setActive();
    }

    public void resumeMotionTracker() {
        if (stopMotion == true) {
            WakeLockHelper.getInstance().releaseWakeLock();
        } else {
            registerAccListener();
        }
    }

    /**
     * Takes the wake lock first when GravityTracker requires it. It then cancels any pending
     * heartbeat, because the live listener takes over, and registers.
     */
    public void setActive() {
        if (!mmActive) {
            if (GravityTracker.getInstance().isPartialWakeLockAcc()) {
                WakeLockHelper.getInstance().acquireWakeLock(AppContext.context());
            }
            mHeartBeatSetting.cancelAlarm();
            resumeMotionTracker();
        }
    }

    /**
     * Called by StepDetector after long stillness. Cancelling before setting leaves exactly one
     * alarm pending, 7 s ahead.
     */
    public void setSleepy() {
        pauseMotionTracker();
        mHeartBeatSetting.cancelAlarm();
        mHeartBeatSetting.setAlarm();
        WakeLockHelper.getInstance().releaseWakeLock();
    }

    /**
     * Unlike pauseMotionTracker, this guards against a null manager instead of catching
     * exceptions.
     */
    public void unregisterAccListener() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorListener);
            mmActive = false;
        }
    }

}
