/*
 * Sets mode 3 on the shared HistoryGrapActivity through its mMode field, then calls reloadData on
 * that same activity.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class ChartMode3Listener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    ChartMode3Listener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        this.activity.mMode = 3;
        this.activity.reloadData();
    }
}
