/*
 * Click handler for the cardio HIIT button on the oxygen result page: it hands the result activity
 * and SevenHIITActivity to NV.o, then finishes the result activity.
 */
package com.norvelor.Measure.oxygen;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.SevenHIITActivity;

/**
 * 血氧结果页面，查看更多心血管HIIT训练的点击监听器
 */
class HiitClickListener implements View.OnClickListener {

    final OxygenResultActivity activity;

    HiitClickListener(OxygenResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NV.o(activity, SevenHIITActivity.class);
        activity.finish();
    }
}
