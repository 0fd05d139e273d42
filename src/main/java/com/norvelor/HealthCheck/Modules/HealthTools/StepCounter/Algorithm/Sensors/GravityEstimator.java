/*
 * Estimates gravity as the mean acceleration magnitude over blocks of 200 samples. A block is
 * accepted only when its readings are steady enough. Until a block is accepted, gravity() returns
 * the default set by reset().
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.hardware.SensorEvent;

public class GravityEstimator implements SensorDataProcessor {
    private static final int POOL_SIZE = 200;
    private int mCurrentSize = 0;
    private double[] mDataPool = new double[POOL_SIZE];
    private double mGravity;

    public GravityEstimator() {
        reset();
    }

    public double gravity() {
        return mGravity;
    }

    @Override
    public void pushEvent(SensorEvent event) {
        double sod = Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
        mDataPool[mCurrentSize] = sod;
        ++mCurrentSize;
        if (mCurrentSize >= POOL_SIZE) {
            mCurrentSize = 0;

            double average = 0;
            for (int i = 0; i < POOL_SIZE; ++i) {
                average += mDataPool[i];
            }

            average = average / POOL_SIZE;

            double absolute = 0;
            for (int i = 0; i < POOL_SIZE; ++i) {
                absolute += Math.abs(mDataPool[i] - average);
            }

            // Example: with a mean of 9.8, the summed absolute deviation must stay under 98, which
            // is an average deviation under 0.49 per sample. Otherwise the previous estimate is
            // kept.
            if (absolute / 10 < average) {
                mGravity = average;
            }
        }
    }

    @Override
    public void reset() {
        // Only the fill index is reset. Every pool slot is overwritten before the next average is
        // taken.
        mCurrentSize = 0;
        mGravity = 9.812344551086426;
    }

}
