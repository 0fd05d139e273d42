/*
 * Click handler that opens the step history graph screen and then finishes the step counter bar
 * chart activity, which removes it from the back stack.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class StepCounterOpenClickListener implements View.OnClickListener {
	StepCounterHistoryBarChartActivity activity;
	StepCounterOpenClickListener(StepCounterHistoryBarChartActivity act){
		activity = act;
	}
	@Override
	public void onClick(View arg0) {
		HistoryGrapActivity.openHistoryGrapActivity_StepNumer(activity);
		activity.finish();
	}
}
