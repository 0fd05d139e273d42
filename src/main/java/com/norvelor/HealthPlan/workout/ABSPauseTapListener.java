/*
 * Click handler bound to one ABSExeActivity; every click calls pauseExe, with no check of the
 * current phase.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

/**
 * Tapping the play mask pauses the exercise.
 */
class ABSPauseTapListener implements View.OnClickListener {
    final ABSExeActivity activity;

    ABSPauseTapListener(ABSExeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pauseExe();
    }
}
