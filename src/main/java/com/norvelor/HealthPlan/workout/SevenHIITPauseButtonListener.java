/*
 * Click handler that passes every tap on its view to the HIIT activity's pauseExe.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class SevenHIITPauseButtonListener implements View.OnClickListener {
    final SevenHIITActivity activity;

    SevenHIITPauseButtonListener(SevenHIITActivity who) {
        activity = who;
    }

	@Override
	public void onClick(View v) {
		activity.pauseExe();
	}
};
