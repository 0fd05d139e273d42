/*
 * Click handler that opens VisionTrainLeftRightBallActivity from the task screen; the held
 * MyTaskActivity serves both as the Intent context and as the activity that starts it.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import com.norvelor.HealthPlan.vision.VisionTrainLeftRightBallActivity;

class VisionTrainLeftRightBallClickListener implements View.OnClickListener{
    final MyTaskActivity activity;

    VisionTrainLeftRightBallClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VisionTrainLeftRightBallActivity.class);
        activity.startActivity(intent);
    }
}
