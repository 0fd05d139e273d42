/*
 * Click handler that ignores the tapped view and asks the bar chart activity to go to its graph.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class GotoGraphClickListener implements View.OnClickListener {
	HistoryTwoBarChartActivity activity;
	GotoGraphClickListener(HistoryTwoBarChartActivity act){
		activity = act;
	}

	@Override
	public void onClick(View arg0) {
		activity.gotoGraph();
	}
}
