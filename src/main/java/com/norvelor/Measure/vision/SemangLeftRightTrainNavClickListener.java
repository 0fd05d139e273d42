/*
 * Click handler on the result screen that opens the left-right ball training activity through
 * NV.o, then finishes the result activity so Back does not return to it.
 */
package com.norvelor.Measure.vision;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.vision.VisionTrainLeftRightBallActivity;

class SemangLeftRightTrainNavClickListener implements View.OnClickListener {
    final VisionSemangResultActivity activity;

    SemangLeftRightTrainNavClickListener(VisionSemangResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(activity, VisionTrainLeftRightBallActivity.class);
        activity.finish();
    }
}
