/*
 * Click handler that passes every tap on its view to the leg activity's pauseExe.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class LegExePauseButtonListener implements View.OnClickListener {
    final LegExeActivity activity;

    LegExePauseButtonListener(LegExeActivity who) {
        activity = who;
    }

	@Override
	public void onClick(View v) {
		activity.pauseExe();
	}
};
