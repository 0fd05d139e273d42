/*
 * Handles a click by calling the static HistoryGrapActivity.openHistoryGrapActivity_HeartRate,
 * with the activity stored at construction as its argument.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class HeartRateGraphListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    HeartRateGraphListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_HeartRate(this.activity);
    }
}
