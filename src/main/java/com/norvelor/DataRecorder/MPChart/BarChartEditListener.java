/*
 * Click handler that passes each click straight to addEditData on the HistoryBarChartActivity it
 * was built with.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class BarChartEditListener implements View.OnClickListener {
    final HistoryBarChartActivity activity;

    BarChartEditListener(HistoryBarChartActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        activity.addEditData();
    }
}
