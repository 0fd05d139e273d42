/*
 * Window-centre classification from MinMaxBuffer; NONE means neither extreme.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.peakdetect;

public enum PeakType {
    DOWN,
    UP,
    NONE,
}
