/*
 * Sends taps on the pause icon to pauseExe, the same call the pause button listener makes.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class SevenHIITPauseIconListener implements View.OnClickListener {
    final SevenHIITActivity activity;

    SevenHIITPauseIconListener(SevenHIITActivity who) {
        activity = who;
    }
    
	@Override
	public void onClick(View v) {
		activity.pauseExe();
	}
};
