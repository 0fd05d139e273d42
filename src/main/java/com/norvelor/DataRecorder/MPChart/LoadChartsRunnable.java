/*
 * Runnable that builds the activity's charts, then hides the loading view and re-enables the
 * buttons, in that order.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class LoadChartsRunnable implements Runnable {
	HistoryGrapActivity activity;
	LoadChartsRunnable(HistoryGrapActivity act){
		activity = act;
	}
	@Override
	public void run() {
		activity.addCharts();
		
		activity.mLoading.setVisibility(View.GONE);
		activity.restoreBtns();
		
	}
}
