/*
 * Click handler bound to one ASSExeActivity; every click calls pauseExe, whatever the current
 * phase is.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

/**
 * Tapping the ready mask pauses the exercise.
 */
class ASSPauseClickListener implements View.OnClickListener {
    final ASSExeActivity activity;

    ASSPauseClickListener(ASSExeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pauseExe();
    }
}
