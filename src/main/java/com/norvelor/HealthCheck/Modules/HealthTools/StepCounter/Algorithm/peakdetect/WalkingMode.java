/*
 * Detector state: WALKING counts each step, while NON_WALKING collects peaks until enough arrive.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.peakdetect;

public enum WalkingMode {
    WALKING,
    NON_WALKING
}
