/*
 * Contract for components that consume sensor events one by one and can be reset.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.hardware.SensorEvent;

public interface SensorDataProcessor {
    void pushEvent(SensorEvent e);

    void reset();
}
