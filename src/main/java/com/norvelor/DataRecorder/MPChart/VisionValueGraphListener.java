/*
 * Handles clicks by calling HistoryGrapActivity.openHistoryGrapActivity_VisionValue with the
 * HistoryGrapActivity given at construction.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class VisionValueGraphListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    VisionValueGraphListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_VisionValue(this.activity);
    }
}
