/*
 * Simulates a D-pad left key on the cover flow, moving the selection back one card and so running
 * CoverFlowItemSelectedListener.
 */
package com.norvelor.HealthPlan.workout;

import android.view.KeyEvent;
import android.view.View;

class PrevClickListener implements View.OnClickListener {

    final WorkoutDayActivity activity;

    PrevClickListener(WorkoutDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mCoverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
    }
}
