/*
 * Moves the cover flow ahead one level by calling its onKeyDown with DPAD_RIGHT and a null event,
 * as the timer does.
 */
package com.norvelor.HealthPlan.workout;

import android.view.KeyEvent;
import android.view.View;

class SevenHIITNextClickListener implements View.OnClickListener {
    final SevenHIITActivity activity;

    SevenHIITNextClickListener(SevenHIITActivity who) {
        activity = who;
    }
	@Override
	public void onClick(View v) {
		activity.mCoverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
	}
};
