/*
 * Click handler for HeartrateResultActivity that passes ABSExeActivity to NV.o.
 */
package com.norvelor.Measure.heartrate;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.ABSExeActivity;

class AbsClickListener implements View.OnClickListener {
    final HeartrateResultActivity activity;

    AbsClickListener(HeartrateResultActivity heartrateResultActivity) {
        this.activity = heartrateResultActivity;
    }

    public void onClick(View v) {
        NV.o(this.activity, ABSExeActivity.class);
        // Finishing afterwards removes the result screen, so Back does not return to it.
        this.activity.finish();
    }
}
