/*
 * Click handler that opens VisionTrainFocusActivity from the task screen; the held MyTaskActivity
 * serves both as the Intent context and as the activity that starts it.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import com.norvelor.HealthPlan.vision.VisionTrainFocusActivity;

class VisionTrainFocusClickListener implements View.OnClickListener{
    final MyTaskActivity activity;

    VisionTrainFocusClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VisionTrainFocusActivity.class);
        activity.startActivity(intent);
    }
}
