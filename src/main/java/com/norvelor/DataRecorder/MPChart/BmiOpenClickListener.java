/*
 * Click handler that opens the BMI history screen through the activity's static opener.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class BmiOpenClickListener implements View.OnClickListener {
	HistoryGrapActivity activity;
	BmiOpenClickListener(HistoryGrapActivity act){
		activity = act;
	}
	@Override
	public void onClick(View arg0) {
		HistoryGrapActivity.openHistoryGrapActivity_Bmi(activity);
	}
}
