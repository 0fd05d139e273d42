/*
 * On tap, passes the result activity and ASSExeActivity.class to NV.o, then finishes the result
 * activity so it leaves the back stack.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.ASSExeActivity;

class ASSClickListener implements View.OnClickListener {
    final XinliYiyuzhengResultActivity activity;

    ASSClickListener(XinliYiyuzhengResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(activity, ASSExeActivity.class);
        activity.finish();
    }
}
