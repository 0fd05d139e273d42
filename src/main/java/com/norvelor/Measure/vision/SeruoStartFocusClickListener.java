/*
 * Click handler that launches the focus-training activity with a plain explicit Intent; it leaves
 * the result activity running, so Back returns to it.
 */
package com.norvelor.Measure.vision;

import android.content.Intent;
import android.view.View;

import com.norvelor.HealthPlan.vision.VisionTrainFocusActivity;

class SeruoStartFocusClickListener implements View.OnClickListener {
    final VisionSeruoResultActivity activity;

    SeruoStartFocusClickListener(VisionSeruoResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VisionTrainFocusActivity.class);
        activity.startActivity(intent);
    }
}
