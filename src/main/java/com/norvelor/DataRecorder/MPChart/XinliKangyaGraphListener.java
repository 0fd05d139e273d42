/*
 * Delegates each click to the static HistoryGrapActivity.openHistoryGrapActivity_XinliKangya, with
 * the held activity as the argument.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class XinliKangyaGraphListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    XinliKangyaGraphListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_XinliKangya(this.activity);
    }
}
