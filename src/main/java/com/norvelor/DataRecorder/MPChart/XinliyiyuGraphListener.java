/*
 * Click handler that calls the static openHistoryGrapActivity_Xinliyiyu on HistoryGrapActivity,
 * passing the activity it was built with.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class XinliyiyuGraphListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    XinliyiyuGraphListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_Xinliyiyu(this.activity);
    }
}
