/*
 * Click listener that pauses the exercise by calling the activity's pauseExe.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class FastPauseButtonListener implements View.OnClickListener {
    final FastExeActivity activity;
    FastPauseButtonListener(FastExeActivity fastExeActivity) {
        activity = fastExeActivity;
    }
    @Override
    public void onClick(View v) {
        activity.pauseExe();
    }
}
