/*
 * On tap, passes the result activity and ABSExeActivity.class to NV.o, then finishes the result
 * activity so it leaves the back stack.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.ABSExeActivity;

class ABSClickListener implements View.OnClickListener {
    final XinliYiyuzhengResultActivity activity;

    ABSClickListener(XinliYiyuzhengResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(activity,
                ABSExeActivity.class);
        activity.finish();
    }
}
