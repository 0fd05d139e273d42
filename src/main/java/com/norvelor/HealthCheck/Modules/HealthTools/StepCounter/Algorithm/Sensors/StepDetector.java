/*
 * Singleton accelerometer listener that turns raw samples into counted steps and decides when the
 * service should sleep. Each event first passes a CPU-sleep check, unless a partial wake lock is
 * in use. It is then low-pass filtered, and its norm goes to PeakStepDetector, whose onStep
 * callback records a step with PedometerManager. Meanwhile the class tracks stillness and, once
 * that has lasted long enough with the screen off, calls PedometerService.setSleepy. It also
 * decides once whether events keep arriving in the background.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.PowerManager;

import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.CpuSleepDetector;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.AppContext;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.peakdetect.LowPassFilter;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.peakdetect.Peak;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.peakdetect.PeakStepDetector;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.peakdetect.StepListener;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;

public class StepDetector implements SensorEventListener, SensorDataProcessor, StepListener {
    private LowPassFilter mFilter;
    private PeakStepDetector mPedometer;
    private long _startOfTime;
    private CpuSleepDetector mCpuSleepyDetector= new CpuSleepDetector();
    /**
     * Resolved at construction, so AppContext must be set before getInstance first runs.
     */
    private PowerManager mManager = (PowerManager) AppContext.context().getSystemService(Context.POWER_SERVICE);
    private long currentFrame_ = 0;
    private long firstAbsoluteTimeStamp = 0;
    private long firstNoMovementTime_ = 0;
    private long firstTimeStamp = 0;
    private int frameCountForNoMovement_ = 0;
    /**
     * Once mBackgroundSupportConclude is true, mBackgroundSupport is fixed and no further test
     * runs.
     */
    private boolean mBackgroundSupportConclude = false;
    private boolean mBackgroundSupport = true;
    public StepDetector() {
        mPedometer = new PeakStepDetector();
        mPedometer.setUseWalkingMode(true);
        mFilter = new LowPassFilter();
        mPedometer.setStepListener(this);
    }

    private static StepDetector sInstance;

    public static StepDetector getInstance() {
        if (sInstance == null) {
            sInstance = new StepDetector();
        }
        return sInstance;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    private long lastSensorTime = 0;
    /**
     * Decides from the wall-clock gap between consecutive events. A gap over 5000 ms marks
     * background delivery as unsupported. An event arriving within 5 s while the screen is off
     * marks it as supported. While the screen is on, no conclusion is drawn.
     */
    private void testBackgroundSupport(long timestamp) {
        if (!mBackgroundSupportConclude && lastSensorTime > 0) {
            if (System.currentTimeMillis() - lastSensorTime > 5000) {
                mBackgroundSupport = false;
                mBackgroundSupportConclude = true;
            } else {
                PowerManager manager = (PowerManager) AppContext.context().getSystemService(Context.POWER_SERVICE);
                if (!manager.isScreenOn()) {
                    mBackgroundSupport = true;
                    mBackgroundSupportConclude = true;
                }
            }
        }

        lastSensorTime = System.currentTimeMillis();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Every 200 frames, a wall-clock and sensor-timestamp pair is recorded. Because
        // currentFrame_ starts at 0, the first event sets it.
        if (currentFrame_ % 200 == 0) {
            firstAbsoluteTimeStamp = System.currentTimeMillis();
            firstTimeStamp = event.timestamp;
        }
        // When the gap since the previous event shows the CPU slept, the event is dropped, a wake
        // lock is taken and the stillness count restarts. This keeps the sleep gap from counting
        // as stillness.
        if (!GravityTracker.getInstance().isPartialWakeLockAcc()) {
            mCpuSleepyDetector.pushData(event);
            if (mCpuSleepyDetector.isCPUOff()) {
                WakeLockHelper.getInstance().acquireWakeLock(AppContext.context());
                frameCountForNoMovement_ = 0;
                firstNoMovementTime_ = 0;
                return;
            }
        }
        pushEvent(event);
        if (GravityTracker.isNoMovement(event.values)) {
            // Stillness must last 300 s, or 60 s when isWakeupAligned returns anything but -1.
            // Example: with the first still frame at 0 ms and the 60 s limit, a still frame at
            // 60001 ms with the screen off triggers setSleepy.
            long currentTimestamp = System.currentTimeMillis();
            if (frameCountForNoMovement_ == 0) {
                firstNoMovementTime_ = currentTimestamp;
            }
            ++frameCountForNoMovement_;
            long diffForTimestamp = 300 * 1000;
            if (GravityTracker.getInstance().isWakeupAligned() != -1) {
                diffForTimestamp = 60 * 1000;
            }
            boolean timeExceedsLimit = ((currentTimestamp - firstNoMovementTime_) > diffForTimestamp);
            if (timeExceedsLimit && !mManager.isScreenOn()) {
                // Resetting lastSensorTime to 0 keeps the wake-up gap from being judged a
                // background stall. reinit keeps the same gap from being judged CPU sleep on the
                // first event after reactivation.
                frameCountForNoMovement_ = 0;
                mCpuSleepyDetector.reinit();
                lastSensorTime = 0;
                PedometerService.getInstance().setSleepy();
            }
        } else {
            // Any moving frame restarts the stillness window.
            frameCountForNoMovement_ = 0;
        }
        ++currentFrame_;
    }

    @Override
    public void pushEvent(SensorEvent sensorEvent) {
        float[] values = sensorEvent.values;
        // Sensor timestamps are in nanoseconds, so dividing by 1000000 gives milliseconds. Elapsed
        // time is measured from the first event ever pushed.
        long timeStamp = sensorEvent.timestamp / 1000000;
        if (_startOfTime == 0)
            _startOfTime = timeStamp;

        testBackgroundSupport(timeStamp);

        long elapsed = timeStamp - _startOfTime;
        mFilter.filter(elapsed, values[0], values[1], values[2]);
        // Only the filtered norm is passed to the peak detector. The three axis arguments are
        // given as 0.
        mPedometer.onAccelerometerChanged(elapsed, 0, 0, 0,
                (float) mFilter.getNorm());
    }

    @Override
    public void onStep(Peak peak, int step) {
        // Each detected peak adds one recorded step.
        PedometerManager.sharedInstance().addRecordStep(AppContext.context());
    }

    @Override
    public void reset() {

    }
}
