/*
 * Moves the HIIT cover flow back one level by calling its onKeyDown with DPAD_LEFT and a null
 * event.
 */
package com.norvelor.HealthPlan.workout;

import android.view.KeyEvent;
import android.view.View;

class SevenHIITPrevClickListener implements View.OnClickListener {
    final SevenHIITActivity activity;

    SevenHIITPrevClickListener(SevenHIITActivity who) {
        activity = who;
    }

	@Override
	public void onClick(View v) {
		activity.mCoverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
	}
};
