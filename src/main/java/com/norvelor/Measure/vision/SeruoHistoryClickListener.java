/*
 * Click handler that opens the history bubble chart, passing NV.o the data type key visonSeruo and
 * a localized name for that type as key-value pairs.
 */
package com.norvelor.Measure.vision;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBubbleChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class SeruoHistoryClickListener implements View.OnClickListener {
    final VisionSeruoResultActivity activity;

    SeruoHistoryClickListener(VisionSeruoResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(activity, HistoryBubbleChartActivity.class, "type", "visonSeruo", "type_name", activity.getResources().getString(R.string.cc_data_vision_seruo));
    }
}
