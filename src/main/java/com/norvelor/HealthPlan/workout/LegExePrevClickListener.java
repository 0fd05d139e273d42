/*
 * Moves the cover flow back one level by calling its onKeyDown with DPAD_LEFT and a null event, as
 * a left key press would.
 */
package com.norvelor.HealthPlan.workout;

import android.view.KeyEvent;
import android.view.View;

class LegExePrevClickListener implements View.OnClickListener {
    final LegExeActivity activity;

    LegExePrevClickListener(LegExeActivity who) {
        activity = who;
    }
	@Override
	public void onClick(View v) {
		activity.mCoverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
	}
};
