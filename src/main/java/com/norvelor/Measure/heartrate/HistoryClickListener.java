/*
 * Click handler that passes HistoryBarChartActivity to NV.o along with heart-rate labels.
 */
package com.norvelor.Measure.heartrate;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class HistoryClickListener implements View.OnClickListener {
    final HeartrateResultActivity activity;

    HistoryClickListener(HeartrateResultActivity heartrateResultActivity) {
        this.activity = heartrateResultActivity;
    }

    public void onClick(View v) {
        // After the class come the strings "type", "heartRate", "type_name" and the localized
        // heart-rate label; unlike the workout handlers, this one leaves the result screen open.
        NV.o(this.activity, HistoryBarChartActivity.class, "type", "heartRate", "type_name", this.activity.getString(R.string.cc_data_heartrate));
    }
}
