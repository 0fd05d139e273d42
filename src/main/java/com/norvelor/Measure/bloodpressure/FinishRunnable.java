/*
 * Deferred task that finishes the result activity only when it was built with shouldFinish set to
 * true, and does nothing otherwise.
 */
package com.norvelor.Measure.bloodpressure;

class FinishRunnable implements Runnable {

	final BloodPressureResultActivity activity;

	final boolean shouldFinish;

	FinishRunnable(BloodPressureResultActivity activity, boolean shouldFinish) {
		this.activity = activity;
		this.shouldFinish = shouldFinish;
	}

	@Override
	public void run() {
		if (shouldFinish) {
			activity.finish();
		}
	}
}
