/*
 * SyncDataListener for the bubble chart: syncData rebuilds the chart data with setAllData for the
 * activity's mType before animating both axes for 2000 ms.
 */
package com.norvelor.DataRecorder.MPChart;

class BubbleChartSyncCallback implements SyncDataListener {
    final HistoryBubbleChartActivity activity;

    BubbleChartSyncCallback(HistoryBubbleChartActivity activity1) {
        this.activity = activity1;
    }

    public void syncData() {
        activity.setAllData(activity.mType);
        activity.mChart.animateXY(2000, 2000);
    }
}
