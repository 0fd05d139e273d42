/*
 * On click, calls the static HistoryGrapActivity.openHistoryGrapActivity_BreathRate with the
 * activity this listener was constructed with.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class BreathRateGraphListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    BreathRateGraphListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_BreathRate(this.activity);
    }
}
