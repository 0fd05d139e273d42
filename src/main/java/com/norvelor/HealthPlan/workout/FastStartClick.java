/*
 * Click listener that starts the exercise through the activity's startExe.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class FastStartClick implements View.OnClickListener{
    final FastExeActivity activity;

    FastStartClick(FastExeActivity fastExeActivity) {
        activity = fastExeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startExe();
    }
}
