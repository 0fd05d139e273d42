/*
 * On click, hands the held HistoryGrapActivity to the static method
 * HistoryGrapActivity.openHistoryGrapActivity_KKK.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class KkkGraphListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    KkkGraphListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_KKK(this.activity);
    }
}
