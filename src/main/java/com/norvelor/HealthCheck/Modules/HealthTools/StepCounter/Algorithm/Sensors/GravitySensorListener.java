/*
 * Estimates gravity from accelerometer events and hands the result back to GravityTracker. Events
 * go to a GravityEstimator only while the tracker still holds DEFAULT_GRAVITY. The first estimate
 * that differs is stored through setGravity, which persists it, and then stopDetectGravity
 * unregisters this listener and releases the wake lock.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * The listener class for sensor listener.
 */
public class GravitySensorListener implements SensorEventListener {

    public GravityEstimator                mGravityDetector;
    final GravityTracker gravityTracker;

    public GravitySensorListener(final GravityTracker tracker) {
        super();
        gravityTracker = tracker;
        mGravityDetector = new GravityEstimator();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor , int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events still queued after the estimate is stored fail this check and are dropped.
        if (gravityTracker.mGravity == GravityTracker.DEFAULT_GRAVITY) {
            mGravityDetector.pushEvent(event);
            if (mGravityDetector.gravity() != GravityTracker.DEFAULT_GRAVITY) { //已发现真实重力加速度
                gravityTracker.setGravity((float) mGravityDetector.gravity());
                gravityTracker.stopDetectGravity();
            }
        }
    }
}
