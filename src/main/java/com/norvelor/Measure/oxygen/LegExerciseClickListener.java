/*
 * Click handler for the leg training button on the oxygen result page: it hands the result
 * activity and LegExeActivity to NV.o, then finishes the result activity.
 */
package com.norvelor.Measure.oxygen;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.LegExeActivity;

/**
 * 血氧结果页面，查看更多腿部训练的点击监听器
 */
class LegExerciseClickListener implements View.OnClickListener {

    final OxygenResultActivity activity;

    LegExerciseClickListener(OxygenResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NV.o(activity, LegExeActivity.class);
        activity.finish();
    }
}
