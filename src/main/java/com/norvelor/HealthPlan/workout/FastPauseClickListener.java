/*
 * Click listener that calls the activity's pauseExe to pause the exercise.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class FastPauseClickListener implements View.OnClickListener{
    final FastExeActivity activity;
    FastPauseClickListener(FastExeActivity fastExeActivity) {
        this.activity = fastExeActivity;
    }
    @Override
    public void onClick(View v) {
        activity.pauseExe();
    }
}
