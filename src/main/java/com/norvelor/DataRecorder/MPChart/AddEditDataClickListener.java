/*
 * Click handler that ignores which view was tapped and calls the chart activity's addEditData.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class AddEditDataClickListener implements View.OnClickListener {
	HistoryTwoBarChartActivity activity;
	AddEditDataClickListener(HistoryTwoBarChartActivity act){
		activity = act;
	}

	@Override
	public void onClick(View arg0) {
		activity.addEditData();
	}
}
