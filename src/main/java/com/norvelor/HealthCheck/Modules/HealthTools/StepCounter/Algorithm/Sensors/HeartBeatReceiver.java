/*
 * Handles the heartbeat alarm while the service is in sleepy mode. It takes a wake lock and probes
 * the accelerometer at 50 ms sampling for a short window. During the first 300 ms, big motion or
 * the app being in the foreground unregisters the probe, releases the lock and calls
 * PedometerService.setActive. After 300 ms it unregisters, re-arms the alarm for the next probe
 * and releases the wake lock. Both outcomes happen only while the service instance exists.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.AppContext;

public class HeartBeatReceiver extends BroadcastReceiver implements SensorEventListener {
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private long startTime = 0;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Looked up here, not in the constructor: the system may create the receiver before the
        // application has set AppContext.
        mSensorManager = (SensorManager) AppContext.context().getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        WakeLockHelper.getInstance().acquireWakeLock(context);
        // startTime marks the start of the 300 ms probe window that onSensorChanged checks.
        startTime = System.currentTimeMillis();
        mSensorManager.registerListener(this, mSensor, 50000);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // When the window has passed but no service instance exists, nothing is done, so the
        // listener stays registered and the wake lock stays held.
        if(System.currentTimeMillis() - startTime > 300) {
            if (PedometerService.getInstance() != null) {
                mSensorManager.unregisterListener(this);
                HeartBeatScheduler.getInstance().setAlarm();
                WakeLockHelper.getInstance().releaseWakeLock();
            }
        } else {
            // Large motion, or the app being in the foreground, resumes full tracking. This
            // is only done once the service instance exists.
            if ((GravityTracker.isBigMotion(event.values) || !AppContext.isBackground())
                    && PedometerService.getInstance() != null) {
                mSensorManager.unregisterListener(this);
                // The lock is released before setActive, which acquires it again itself when
                // GravityTracker requires a partial wake lock.
                WakeLockHelper.getInstance().releaseWakeLock();
                PedometerService.getInstance().setActive();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
