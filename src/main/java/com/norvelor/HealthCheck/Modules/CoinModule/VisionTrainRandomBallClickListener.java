/*
 * Click handler that opens VisionTrainRandomBallActivity from the task screen; the held
 * MyTaskActivity serves both as the Intent context and as the activity that starts it.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import com.norvelor.HealthPlan.vision.VisionTrainRandomBallActivity;

class VisionTrainRandomBallClickListener implements View.OnClickListener {

    final MyTaskActivity activity;

    VisionTrainRandomBallClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VisionTrainRandomBallActivity.class);
        activity.startActivity(intent);
    }

}
