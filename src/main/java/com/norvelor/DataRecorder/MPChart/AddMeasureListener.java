/*
 * Click handler that asks the HistoryGrapActivity for its add-measure Intent and starts it, doing
 * nothing when the activity returns null.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Intent;
import android.view.View;

class AddMeasureListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    AddMeasureListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        Intent intent = activity.getAddMeasureIntent();
        if (intent != null)
            activity.startActivity(intent);
    }
}
