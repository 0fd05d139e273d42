/*
 * Click handler that calls addEditData on its HistoryGrapActivity; GraphEditListener makes the
 * same call.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class GraphEditButtonListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    GraphEditButtonListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        activity.addEditData();
    }
}
