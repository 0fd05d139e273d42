/*
 * Sync callback that rebuilds the chart's data for the activity's current type, then replays a
 * two-second X and Y animation.
 */
package com.norvelor.DataRecorder.MPChart;

class ChartSyncCallback implements SyncDataListener {
	HistoryTwoBarChartActivity activity;
	ChartSyncCallback(HistoryTwoBarChartActivity act){
		activity = act;
	}
	@Override
	public void syncData() {
		activity.setAllData(activity.mType);
		activity.mChart.animateXY(2000, 2000);
	}
}
