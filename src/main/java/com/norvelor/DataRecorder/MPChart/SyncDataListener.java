/*
 * Callback that an adapter calls after deleting a record, so that its owner can refresh the chart.
 */
package com.norvelor.DataRecorder.MPChart;

public interface SyncDataListener {
	public void syncData();
}
