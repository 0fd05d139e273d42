/*
 * Click handler that calls the static openHistoryGrapActivity_Height with its stored
 * HistoryGrapActivity; the clicked view itself is not read.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class HeightGraphListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    HeightGraphListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_Height(this.activity);
    }
}
