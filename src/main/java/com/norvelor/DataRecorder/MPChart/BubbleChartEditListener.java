/*
 * Each onClick call is passed on to addEditData of the HistoryBubbleChartActivity given to the
 * constructor.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class BubbleChartEditListener implements View.OnClickListener {
    final HistoryBubbleChartActivity activity;

    BubbleChartEditListener(HistoryBubbleChartActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        activity.addEditData();
    }
}
