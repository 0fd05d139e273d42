/*
 * Click handler that sets the activity's mode to 4 and reloads its data, so that the new mode is
 * applied.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class ModeSwitchClickListener implements View.OnClickListener {
	HistoryGrapActivity activity;
	ModeSwitchClickListener(HistoryGrapActivity act){
		activity = act;
	}

	@Override
	public void onClick(View arg0) {
		activity.mMode = 4;
		activity.reloadData();
	}
}
