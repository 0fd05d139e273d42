/*
 * Each onClick call is passed on to gotoGraph of the HistoryBubbleChartActivity given to the
 * constructor; the clicked view is not read.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class BubbleChartGraphListener implements View.OnClickListener {
    final HistoryBubbleChartActivity activity;

    BubbleChartGraphListener(HistoryBubbleChartActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        activity.gotoGraph();
    }
}
