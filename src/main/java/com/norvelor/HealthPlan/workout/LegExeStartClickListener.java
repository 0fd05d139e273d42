/*
 * Click handler that passes taps on the start control to the leg activity's startExe.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class LegExeStartClickListener implements View.OnClickListener {
    final LegExeActivity activity;

    LegExeStartClickListener(LegExeActivity who) {
        activity = who;
    }
	@Override
	public void onClick(View v) {
		activity.startExe();
	}
};
