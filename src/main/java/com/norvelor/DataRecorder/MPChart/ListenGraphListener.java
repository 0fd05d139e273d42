/*
 * Passes its HistoryGrapActivity to the static HistoryGrapActivity.openHistoryGrapActivity_Listen
 * each time onClick runs.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class ListenGraphListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    ListenGraphListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_Listen(this.activity);
    }
}
