/*
 * Starts the Intent returned by the HistoryBubbleChartActivity's getAddMeasureIntent when a view
 * is clicked; if that method returns null, the click has no effect.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Intent;
import android.view.View;

class BubbleChartAddMeasureListener implements View.OnClickListener {
    final HistoryBubbleChartActivity activity;

    BubbleChartAddMeasureListener(HistoryBubbleChartActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        Intent intent = activity.getAddMeasureIntent();
        if (intent != null)
            activity.startActivity(intent);
    }
}
