/*
 * Click handler that opens PedometerActivity from the task screen with the boolean extra "att" set
 * to false; the held MyTaskActivity serves as Intent context and launcher.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.PedometerActivity;

class PedometerClickListener implements View.OnClickListener {

    final MyTaskActivity activity;

    PedometerClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, PedometerActivity.class);
        i.putExtra("att", false);
        activity.startActivity(i);
    }
}
