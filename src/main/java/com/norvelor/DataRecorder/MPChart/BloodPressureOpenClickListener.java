/*
 * Click handler that opens the blood pressure history screen through the static opener, using the
 * stored activity as the starting context.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class BloodPressureOpenClickListener implements View.OnClickListener {
	HistoryGrapActivity activity;
	BloodPressureOpenClickListener(HistoryGrapActivity act){
		activity = act;
	}
	@Override
	public void onClick(View arg0) {
		HistoryGrapActivity.openHistoryGrapActivity_BloodPressure(activity);
	}
}
