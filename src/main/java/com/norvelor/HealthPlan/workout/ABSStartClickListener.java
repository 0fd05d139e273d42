/*
 * Click handler bound to one ABSExeActivity; every click calls startExe to continue the exercise.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

/**
 * Tapping the pause mask resumes the exercise.
 */
class ABSStartClickListener implements View.OnClickListener {
    final ABSExeActivity activity;

    ABSStartClickListener(ABSExeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startExe();
    }
}
