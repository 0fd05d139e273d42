/*
 * Responds to a click by calling the static HistoryGrapActivity.openHistoryGrapActivity_StepNumer
 * with the activity held in its field.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class StepNumberGraphListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    StepNumberGraphListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_StepNumer(this.activity);
    }
}
