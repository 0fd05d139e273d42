/*
 * Click handler bound to one ASSExeActivity; every click calls startExe to continue the exercise.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

/**
 * Tapping the pause mask resumes the exercise.
 */
class ASSStartClickListener implements View.OnClickListener {
    final ASSExeActivity activity;

    ASSStartClickListener(ASSExeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startExe();
    }
}
