/*
 * Click handler that asks the chart activity for an add-measure intent and starts it from that
 * activity.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Intent;
import android.view.View;

class AddMeasureClickListener implements View.OnClickListener {
	HistoryTwoBarChartActivity activity;
	AddMeasureClickListener(HistoryTwoBarChartActivity act){
		activity = act;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = activity.getAddMeasureIntent();
		// A null intent leaves the tap with no effect.
		if(null != intent)
			activity.startActivity(intent);
	}
}
