/*
 * One detected extreme, with its time, filtered magnitude and direction; PeakStepDetector reuses
 * instances in place through set.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.peakdetect;

public class Peak {
    public long    time;
    public float   magnitude;
    public PeakType peakType;
    boolean isCounted = false;
    
    public void set(long t, PeakType pt, float m) {
        time = t;
       peakType = pt;
        magnitude = m;
    }
}
