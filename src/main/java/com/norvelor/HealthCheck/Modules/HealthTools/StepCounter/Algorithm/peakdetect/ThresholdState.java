/*
 * Three-way result for a value against a low and a high threshold.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.peakdetect;

public enum ThresholdState {
    BETWEEN,
    UNDER_LOW,
    OVER_HIGH
}
