/*
 * Click handler that opens the glucose history screen through the activity's static opener.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class GlucoseOpenClickListener implements View.OnClickListener {
	HistoryGrapActivity activity;
	GlucoseOpenClickListener(HistoryGrapActivity act){
		activity = act;
	}
	@Override
	public void onClick(View arg0) {
		HistoryGrapActivity.openHistoryGrapActivity_Glucose(activity);
	}
}
