/*
 * Each click invokes the static HistoryGrapActivity.openHistoryGrapActivity_VisionSemang, passing
 * the activity this listener stores.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class VisionSemangGraphListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    VisionSemangGraphListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_VisionSemang(this.activity);
    }
}
