/*
 * Overlay click handler that forwards to pauseExe, so tapping the overlay behaves exactly like
 * PauseButtonListener2.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

/**
 * 暂停练习
 *
 */
class PauseOverlayListener implements View.OnClickListener {

    final WorkoutDayActivity activity;

    PauseOverlayListener(WorkoutDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pauseExe();
    }
}
