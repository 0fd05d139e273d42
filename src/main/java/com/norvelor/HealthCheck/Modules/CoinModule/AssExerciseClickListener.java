/*
 * Click handler that opens ASSExeActivity from the task screen; it holds the MyTaskActivity that
 * created it and uses it as both Intent context and launcher.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import com.norvelor.HealthPlan.workout.ASSExeActivity;

class AssExerciseClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    AssExerciseClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ASSExeActivity.class);
        activity.startActivity(intent);
    }
}
