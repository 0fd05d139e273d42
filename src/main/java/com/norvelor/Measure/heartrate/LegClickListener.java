package com.norvelor.Measure.heartrate;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.LegExeActivity;

class LegClickListener implements View.OnClickListener {
    final HeartrateResultActivity activity;

    LegClickListener(HeartrateResultActivity heartrateResultActivity) {
        this.activity = heartrateResultActivity;
    }

    /**
     * Opens the leg workout and closes the result screen, so Back skips it.
     */
    public void onClick(View v) {
        NV.o(this.activity, LegExeActivity.class);
        this.activity.finish();
    }
}
