/*
 * Simulates a D-pad right key on the cover flow; the resulting selection change runs
 * CoverFlowItemSelectedListener for the next card.
 */
package com.norvelor.HealthPlan.workout;

import android.view.KeyEvent;
import android.view.View;

/**
 * 进入下一页练习
 *
 */
class NextClickListener implements View.OnClickListener {

    final WorkoutDayActivity activity;

    NextClickListener(WorkoutDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mCoverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
    }
}
