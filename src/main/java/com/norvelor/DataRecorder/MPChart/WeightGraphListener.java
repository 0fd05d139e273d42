/*
 * Calls the static HistoryGrapActivity.openHistoryGrapActivity_Weight with its stored activity
 * whenever onClick is invoked.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class WeightGraphListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    WeightGraphListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_Weight(this.activity);
    }
}
