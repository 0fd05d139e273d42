/*
 * On syncData, rebuilds the bar chart with setAllData for the activity's current mType, then
 * animates both chart axes over 2000 ms each.
 */
package com.norvelor.DataRecorder.MPChart;

class BarChartSyncCallback implements SyncDataListener {
    final HistoryBarChartActivity activity;

    BarChartSyncCallback(HistoryBarChartActivity activity1) {
        this.activity = activity1;
    }

    public void syncData() {
        activity.setAllData(activity.mType);
        activity.mChart.animateXY(2000, 2000);
    }
}
