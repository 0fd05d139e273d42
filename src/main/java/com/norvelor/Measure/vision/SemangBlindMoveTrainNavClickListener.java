/*
 * Click handler on the result screen that opens the blind-move training activity through NV.o,
 * then finishes the result activity so that Back does not return to it.
 */
package com.norvelor.Measure.vision;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.vision.VisionTrainBlindMoveActivity;

class SemangBlindMoveTrainNavClickListener implements View.OnClickListener {
    final VisionSemangResultActivity activity;

    SemangBlindMoveTrainNavClickListener(VisionSemangResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(activity, VisionTrainBlindMoveActivity.class);
        activity.finish();
    }
}
