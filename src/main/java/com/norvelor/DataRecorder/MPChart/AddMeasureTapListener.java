/*
 * On a click, fetches the add-measure Intent from the held HistoryGrapActivity and launches it
 * through that activity; a null Intent is ignored, so no activity starts.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Intent;
import android.view.View;

class AddMeasureTapListener implements View.OnClickListener {
    final HistoryGrapActivity activity;

    AddMeasureTapListener(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        Intent intent = activity.getAddMeasureIntent();
        if (intent != null)
            activity.startActivity(intent);
    }
}
