/*
 * Forwards each click to gotoGraph on the HistoryBarChartActivity held in the final activity
 * field.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class BarChartGraphListener implements View.OnClickListener {
    final HistoryBarChartActivity activity;

    BarChartGraphListener(HistoryBarChartActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        activity.gotoGraph();
    }
}
