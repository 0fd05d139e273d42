/*
 * Click handler that passes taps on the start control to the HIIT activity's startExe.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class SevenHIITStartClickListener implements View.OnClickListener {
    final SevenHIITActivity activity;

    SevenHIITStartClickListener(SevenHIITActivity who) {
        activity = who;
    }

	@Override
	public void onClick(View v) {
		activity.startExe();
	}
};
