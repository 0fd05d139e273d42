/*
 * Step callback; peak is null for steps credited in bulk.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.peakdetect;

public interface StepListener {
	void onStep(Peak peak, int stepCount);
}
