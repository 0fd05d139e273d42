/*
 * Click listener that hands NV.o HistoryBarChartActivity with type "breathRate" and the
 * cc_data_breathrate string as type_name. Unlike the BMI, stature and temperature chart listeners,
 * it passes no data_add_measure pair.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class BreathRateChartClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    BreathRateChartClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.fragment.getActivity(), HistoryBarChartActivity.class, "type", "breathRate", "type_name", this.fragment.getString(R.string.cc_data_breathrate));
    }
}
