/*
 * Click handler for the abdominal training button on the oxygen result page: it hands the result
 * activity and ABSExeActivity to NV.o, then finishes the result activity.
 */
package com.norvelor.Measure.oxygen;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.ABSExeActivity;

/**
 * 血氧结果页面，查看更多腹部训练按钮的点击监听器
 */
class AbsExerciseClickListener implements View.OnClickListener {

    final OxygenResultActivity activity;

    AbsExerciseClickListener(OxygenResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NV.o(activity, ABSExeActivity.class);
        activity.finish();
    }
}
