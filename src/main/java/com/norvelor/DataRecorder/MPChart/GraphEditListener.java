/*
 * On each click, invokes addEditData of the HistoryGrapActivity passed to the constructor.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class GraphEditListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    GraphEditListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        activity.addEditData();
    }
}
