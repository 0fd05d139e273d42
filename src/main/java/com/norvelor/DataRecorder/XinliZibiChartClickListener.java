/*
 * Click listener that hands NV.o HistoryBubbleChartActivity with type "xinliZibi" and the
 * cc_data_xinli_zibi string as type_name, with no data_add_measure pair.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBubbleChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class XinliZibiChartClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    XinliZibiChartClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.fragment.getActivity(), HistoryBubbleChartActivity.class, "type", "xinliZibi", "type_name", this.fragment.getString(R.string.cc_data_xinli_zibi));
    }
}
