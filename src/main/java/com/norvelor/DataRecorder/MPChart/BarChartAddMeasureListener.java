/*
 * Launches the add-measure screen of a HistoryBarChartActivity on click: the Intent comes from
 * getAddMeasureIntent, and startActivity runs only when that Intent is not null.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Intent;
import android.view.View;

class BarChartAddMeasureListener implements View.OnClickListener {
    final HistoryBarChartActivity activity;

    BarChartAddMeasureListener(HistoryBarChartActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View v) {
        Intent intent = activity.getAddMeasureIntent();
        if (intent != null)
            activity.startActivity(intent);
    }
}
