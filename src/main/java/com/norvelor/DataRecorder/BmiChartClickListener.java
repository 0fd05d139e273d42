/*
 * Click listener that hands NV.o the fragment's activity, HistoryBarChartActivity and key/value
 * pairs: type "bmi", the cc_data_bmi string as type_name, and data_add_measure set to false.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class BmiChartClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    BmiChartClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.fragment.getActivity(), HistoryBarChartActivity.class, "type", "bmi", "type_name", this.fragment.getString(R.string.cc_data_bmi), "data_add_measure", Boolean.valueOf(false));
    }
}
