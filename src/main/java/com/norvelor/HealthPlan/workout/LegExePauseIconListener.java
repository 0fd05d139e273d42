/*
 * Sends taps on the pause icon to pauseExe, the same call the pause button listener makes.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class LegExePauseIconListener implements View.OnClickListener {
    final LegExeActivity activity;

    LegExePauseIconListener(LegExeActivity who) {
        activity = who;
    }
    
	@Override
	public void onClick(View v) {
		activity.pauseExe();
	}
};
