/*
 * Click handler that opens the temperature history screen through the activity's static opener.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class TemperatureOpenClickListener implements View.OnClickListener {
	HistoryGrapActivity activity;
	TemperatureOpenClickListener(HistoryGrapActivity act){
		activity = act;
	}
	@Override
	public void onClick(View arg0) {
		HistoryGrapActivity.openHistoryGrapActivity_Temperature(activity);
	}
}
