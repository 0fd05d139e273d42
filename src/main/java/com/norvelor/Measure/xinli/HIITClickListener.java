/*
 * On tap, passes the result activity and SevenHIITActivity.class to NV.o, then finishes the result
 * activity so it leaves the back stack.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.SevenHIITActivity;

class HIITClickListener implements View.OnClickListener {
    final XinliYiyuzhengResultActivity activity;

    HIITClickListener(XinliYiyuzhengResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(activity, SevenHIITActivity.class);
        activity.finish();
    }
}
