/*
 * Operations shared by step algorithms: walking-mode flag, total, reset, manual correction and
 * listener.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.peakdetect;

public interface StepAlgorithm {
	void setUseWalkingMode(boolean mode);

	boolean useWalkingMode();

	int getStepCount();

	void reset();

	void setStepCount(int newStepCount);

	void setStepListener(StepListener stepListener);
}
