/*
 * Writes 2 into the HistoryGrapActivity's mMode field and then calls reloadData on the activity;
 * the clicked view is not read.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class ChartMode2Listener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    ChartMode2Listener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        this.activity.mMode = 2;
        this.activity.reloadData();
    }
}
