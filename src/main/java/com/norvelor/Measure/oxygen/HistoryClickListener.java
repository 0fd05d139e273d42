/*
 * Click handler for the result page's history button: hands NV.o the bar chart class plus
 * key-value pairs, "type" set to "oxygen" and "type_name" set to the localized oxygen label. The
 * result page is not finished.
 */
package com.norvelor.Measure.oxygen;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

/**
 * 血氧结果页面，查看历史的点击监听器
 */
class HistoryClickListener implements View.OnClickListener {

    final OxygenResultActivity activity;

    HistoryClickListener(OxygenResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NV.o(activity, HistoryBarChartActivity.class, "type", "oxygen", "type_name", activity.getString(R.string.cc_data_oxygen));
    }
}
