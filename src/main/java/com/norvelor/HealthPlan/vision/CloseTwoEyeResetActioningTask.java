/*
 * Clears the activity's mbActioning flag, which lets the timer task schedule the next ball show.
 */
package com.norvelor.HealthPlan.vision;

class CloseTwoEyeResetActioningTask implements Runnable {

	final CloseTwoEyeHideBallTask task;
	
	CloseTwoEyeResetActioningTask(CloseTwoEyeHideBallTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		task.listener.activity.mbActioning = false;
	}
}
