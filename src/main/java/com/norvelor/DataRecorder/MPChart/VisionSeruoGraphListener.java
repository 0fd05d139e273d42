/*
 * On click, the stored HistoryGrapActivity is passed to the static
 * openHistoryGrapActivity_VisionSeruo of HistoryGrapActivity.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class VisionSeruoGraphListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    VisionSeruoGraphListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_VisionSeruo(this.activity);
    }
}
