/*
 * Keeps one shared gravity magnitude for the step counter, stored in shared preferences, plus its
 * reciprocal for normalising acceleration. On first use the singleton loads the saved value. If
 * none is saved, or the saved value is 1.0 or below, it keeps DEFAULT_GRAVITY as a marker and
 * registers GravitySensorListener under a wake lock until a measured value replaces it. Static
 * helpers compare a sample's magnitude with that gravity to tell rest from motion. Each setter
 * writes its value to preferences with a synchronous commit before updating the in-memory field.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;

import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.AppContext;

import java.util.ArrayList;

/**
 * The class for tracking gravity.
 */
public class GravityTracker {
    private int                   isAccFrequencyChange_;
    private static GravityTracker instance_ = null;
    private int                   mIsWakeupAligned;
    /**
     * Also serves as the "not yet measured" marker: the constructor and GravitySensorListener
     * compare against it with exact float equality.
     */
    public static final float DEFAULT_GRAVITY = 9.812345f;
    float mGravity;
    private float mGravityInv;
    private GravitySensorListener mGravityDetectorListener;
    private SensorManager         mSensorManager = (SensorManager) AppContext.context().getSystemService(Context.SENSOR_SERVICE);
    private Sensor                mSensor        = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    private WakeLockHelper        mPwlForGravity = new WakeLockHelper("startDetectGravity");
    /**
     * Set when the class loads, so AppContext.context() must already be available before any
     * GravityTracker member is first used.
     */
    private static PowerManager sPowerManager = (PowerManager) AppContext.context().getSystemService(Context.POWER_SERVICE);

    private GravityTracker() {
        // Without an accelerometer nothing is loaded or registered, so gravity() and gravityInv()
        // keep their default of 0.
        if (mSensor == null) {
            return;
        }
        SharedPreferences prefs = getUserPreferences();
        mGravity = prefs.getFloat("ACC_GRAVITY", DEFAULT_GRAVITY);
        if (mGravity <= 1.0) mGravity = DEFAULT_GRAVITY;
        mGravityInv = 1.0f / mGravity;
        if (mGravity == DEFAULT_GRAVITY) {
            startDetectGravity();
        }
        mIsWakeupAligned = prefs.getInt("WAKEUP_ALIGNED", -1);
    }

    /**
     * Creates the single instance lazily; synchronized so that concurrent first calls construct
     * only one.
     */
    public static synchronized GravityTracker getInstance() {
        if (instance_ == null)
            instance_ = new GravityTracker();
        return instance_;
    }

    public static SharedPreferences getUserPreferences() {
        return AppContext.context().getSharedPreferences("XIAOBAI_EV", Context.MODE_PRIVATE);
    }

    /**
     * Returns true as soon as any sample lies outside the rest band; an empty list gives false.
     */
    public static boolean isBigMotion(ArrayList<float[]> list) {
        for (float[] xyz : list) {
            if (!isNoMovement(xyz))
                return true;
        }
        return false;
    }

    /**
     * 判断手机运动状态
     *
     */
    public static boolean isBigMotion(float[] xyz) {
        return !isNoMovement(xyz);
    }

    public static boolean isNoMovement(float[] xyz) {
        // Rest band is 0.45 around the current gravity. Example with gravity 9.812345: (0, 3, 9.8)
        // has magnitude about 10.249 and is off by 0.437, so it counts as no movement. (0, 4, 9.8)
        // gives about 10.585, off by 0.773, so it counts as motion.
        return Math.abs(Math.sqrt(xyz[0] * xyz[0] + xyz[1] * xyz[1] + xyz[2] * xyz[2]) - GravityTracker.getInstance().gravity()) < 0.45;
    }

    /**
     * @return 屏幕是否点亮
     */
    public static boolean isScreenOn() {
        return sPowerManager.isScreenOn();
    }

    private void startDetectGravity() {
        mPwlForGravity.acquireWakeLock(AppContext.context());
        mGravityDetectorListener = new GravitySensorListener(this);
        // The last argument is the sampling period in microseconds, so this requests one event
        // every 50 ms.
        mSensorManager.registerListener(mGravityDetectorListener, mSensor, 50000);
    }

    final void stopDetectGravity() {
        mSensorManager.unregisterListener(mGravityDetectorListener);
        mPwlForGravity.releaseWakeLock();
    }

    public float gravity() {
        return mGravity;
    }

    public float gravityInv() {
        return mGravityInv;
    }

    public boolean isPartialWakeLockAcc() {
        return true;
    }

    public int isWakeupAligned() {
        return mIsWakeupAligned;
    }

    public void setAccFrequencyChange(int n) {
        SharedPreferences prefs = getUserPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("ACC_FREQUENCY_CHANGE", n);
        editor.commit();
        isAccFrequencyChange_ = n;
    }

    public void setAccelerometerFrozen(int animal_helper_sensor_freeze) {
        SharedPreferences sp_config = getUserPreferences();
        SharedPreferences.Editor editor_sp_config = sp_config.edit();
        editor_sp_config.putInt("ACC_FROZON_ON_STANDBY", animal_helper_sensor_freeze);
        editor_sp_config.commit();
    }

    /**
     * n must be nonzero; otherwise gravityInv becomes infinite, and every normalised norm with it.
     */
    public void setGravity(float n) {
        SharedPreferences prefs = getUserPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("ACC_GRAVITY", n);
        editor.commit();
        mGravity = n;
        mGravityInv = 1.0f / mGravity;
    }

    public void setWakeupAligned(int n) {
        SharedPreferences prefs = getUserPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("WAKEUP_ALIGNED", n);
        editor.commit();
        mIsWakeupAligned = n;
    }
}
