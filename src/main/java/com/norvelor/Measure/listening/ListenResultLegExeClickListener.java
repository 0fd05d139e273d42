/*
 * Click handler on the listening result screen that hands the activity and LegExeActivity to NV.o,
 * then finishes the result activity so it leaves the back stack.
 */
package com.norvelor.Measure.listening;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.LegExeActivity;

class ListenResultLegExeClickListener implements View.OnClickListener {
    final ListenMeasureResultActivity activity;

    ListenResultLegExeClickListener(ListenMeasureResultActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        NV.o(activity, LegExeActivity.class);
        activity.finish();
    }
}
