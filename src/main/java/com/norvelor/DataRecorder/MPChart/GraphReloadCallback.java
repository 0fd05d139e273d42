/*
 * SyncDataListener whose syncData only calls reloadData on the HistoryGrapActivity it holds, with
 * no chart animation.
 */
package com.norvelor.DataRecorder.MPChart;

class GraphReloadCallback implements SyncDataListener {
    final HistoryGrapActivity activity;

    GraphReloadCallback(HistoryGrapActivity activity1) {
        this.activity = activity1;
    }

    public void syncData() {
        activity.reloadData();
    }
}
