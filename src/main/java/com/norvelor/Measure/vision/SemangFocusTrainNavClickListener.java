/*
 * Click handler on the result screen that opens the focus-training activity through NV.o, then
 * finishes the result activity so it is dropped from the back stack.
 */
package com.norvelor.Measure.vision;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.vision.VisionTrainFocusActivity;

class SemangFocusTrainNavClickListener implements View.OnClickListener {
    final VisionSemangResultActivity activity;

    SemangFocusTrainNavClickListener(VisionSemangResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(activity, VisionTrainFocusActivity.class);
        activity.finish();
    }
}
