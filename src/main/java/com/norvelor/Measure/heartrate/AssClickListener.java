/*
 * Click handler for HeartrateResultActivity that passes ASSExeActivity to NV.o.
 */
package com.norvelor.Measure.heartrate;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.ASSExeActivity;

class AssClickListener implements View.OnClickListener {
    final HeartrateResultActivity activity;

    AssClickListener(HeartrateResultActivity heartrateResultActivity) {
        this.activity = heartrateResultActivity;
    }

    public void onClick(View v) {
        NV.o(this.activity, ASSExeActivity.class);
        // Finishing afterwards removes the result screen, so Back does not return to it.
        this.activity.finish();
    }
}
