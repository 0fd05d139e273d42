/*
 * Click listener that hands NV.o HistoryBarChartActivity with type "stature", the cc_data_height
 * string as type_name, and data_add_measure set to false.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class StatureChartClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    StatureChartClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.fragment.getActivity(), HistoryBarChartActivity.class, "type", "stature", "type_name", this.fragment.getString(R.string.cc_data_height), "data_add_measure", Boolean.valueOf(false));
    }
}
