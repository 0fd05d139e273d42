/*
 * Each click calls the static HistoryGrapActivity.openHistoryGrapActivity_LungsBreath, giving it
 * the activity this listener was created with.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class LungsBreathGraphListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    LungsBreathGraphListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_LungsBreath(this.activity);
    }
}
