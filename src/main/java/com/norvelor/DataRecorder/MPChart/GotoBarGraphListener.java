/*
 * Calls gotoBarGrapth on the held HistoryGrapActivity for each click, whichever view was clicked.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class GotoBarGraphListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    GotoBarGraphListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        activity.gotoBarGrapth();
    }
}
