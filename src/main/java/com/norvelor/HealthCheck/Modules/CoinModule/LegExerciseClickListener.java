/*
 * Click handler that opens LegExeActivity from the task screen; it holds the MyTaskActivity that
 * created it and uses it as both Intent context and launcher.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import com.norvelor.HealthPlan.workout.LegExeActivity;

class LegExerciseClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    LegExerciseClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LegExeActivity.class);
        activity.startActivity(intent);
    }
}
