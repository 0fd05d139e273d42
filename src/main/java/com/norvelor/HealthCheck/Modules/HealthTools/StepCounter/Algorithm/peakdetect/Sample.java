/*
 * One stored norm and its timestamp, reused in place by MinMaxBuffer.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.peakdetect;

public class Sample {
    public float value;
    public long time;
}
