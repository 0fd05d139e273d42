/*
 * Click handler that calls HistoryGrapActivity.openHistoryGrapActivity_Oxygen with the stored
 * activity, whichever view raised the click.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class OxygenGraphListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    OxygenGraphListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_Oxygen(this.activity);
    }
}
