/*
 * Click handler for the buttock training button on the oxygen result page: it hands the result
 * activity and ASSExeActivity to NV.o, then finishes the result activity.
 */
package com.norvelor.Measure.oxygen;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.ASSExeActivity;

/**
 * 血氧结果页面，查看更多臀部训练按钮点击监听器
 */
class AssExerciseClickListener implements View.OnClickListener {

    final OxygenResultActivity activity;

    AssExerciseClickListener(OxygenResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NV.o(activity, ASSExeActivity.class);
        activity.finish();
    }
}
