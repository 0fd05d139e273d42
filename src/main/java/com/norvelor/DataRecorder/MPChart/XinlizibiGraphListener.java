/*
 * onClick hands the stored HistoryGrapActivity to the static
 * HistoryGrapActivity.openHistoryGrapActivity_Xinlizibi.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class XinlizibiGraphListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    XinlizibiGraphListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_Xinlizibi(this.activity);
    }
}
