/*
 * On tap, passes HistoryBubbleChartActivity to NV.o with type "xinliYiyu" and its localized
 * type_name; unlike the workout listeners, the result activity is not finished.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBubbleChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class HistoryClickListener implements View.OnClickListener {
    final XinliYiyuzhengResultActivity activity;

    HistoryClickListener(XinliYiyuzhengResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(activity, HistoryBubbleChartActivity.class, "type", "xinliYiyu", "type_name", activity.getString(R.string.cc_data_xinli_yiyu));
    }
}
