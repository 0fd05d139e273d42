/*
 * Click handler bound to one ABSExeActivity; every click calls pauseExe, whatever the current
 * phase is.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

/**
 * Tapping the ready mask pauses the exercise.
 */
class ABSPauseClickListener implements View.OnClickListener {
    final ABSExeActivity activity;

    ABSPauseClickListener(ABSExeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pauseExe();
    }
}
