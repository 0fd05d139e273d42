/*
 * Click handler bound to one ASSExeActivity; every click calls pauseExe, with no check of the
 * current phase.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

/**
 * Tapping the play mask pauses the exercise.
 */
class ASSPauseTapListener implements View.OnClickListener {
    final ASSExeActivity activity;

    ASSPauseTapListener(ASSExeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pauseExe();
    }
}
