/*
 * Switches the HistoryGrapActivity to chart mode 1 by writing its mMode field, then calls
 * reloadData on that activity.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class ChartMode1Listener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    ChartMode1Listener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        this.activity.mMode = 1;
        this.activity.reloadData();
    }
}
