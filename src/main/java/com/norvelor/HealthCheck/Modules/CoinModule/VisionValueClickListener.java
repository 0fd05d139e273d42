/*
 * Click handler that opens VisionValueActivity from the task screen with the boolean extra
 * "finishFlg" set to false; the held MyTaskActivity serves as Intent context and launcher.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.vision.VisionValueActivity;

class VisionValueClickListener implements View.OnClickListener {

    final MyTaskActivity activity;

    VisionValueClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VisionValueActivity.class);
        intent.putExtra("finishFlg", false);
        activity.startActivity(intent);
    }
}
