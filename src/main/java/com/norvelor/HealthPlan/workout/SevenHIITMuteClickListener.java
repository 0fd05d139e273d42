/*
 * Flips mbMute and calls setActionBar so the bar can show the new state. The timer checks mbMute
 * before each beep.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class SevenHIITMuteClickListener implements View.OnClickListener {
    final SevenHIITActivity activity;

    SevenHIITMuteClickListener(SevenHIITActivity who) {
        activity = who;
    }

	@Override
	public void onClick(View v) {
		activity.mbMute = !activity.mbMute;
		activity.setActionBar();
	}
};
