/*
 * Click handler that opens HeartRateMeasureActivity from the task screen; the held MyTaskActivity
 * serves both as the Intent context and as the activity that starts it.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.heartrate.HeartRateMeasureActivity;

class HeartRateClickListener implements View.OnClickListener {

    final MyTaskActivity activity;

    HeartRateClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HeartRateMeasureActivity.class);
        activity.startActivity(intent);
    }
}
