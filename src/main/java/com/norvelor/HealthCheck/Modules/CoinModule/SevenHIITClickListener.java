/*
 * Click handler that opens SevenHIITActivity from the task screen; it holds the MyTaskActivity
 * that created it and uses it as both Intent context and launcher.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import com.norvelor.HealthPlan.workout.SevenHIITActivity;

class SevenHIITClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    SevenHIITClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SevenHIITActivity.class);
        activity.startActivity(intent);
    }
}
