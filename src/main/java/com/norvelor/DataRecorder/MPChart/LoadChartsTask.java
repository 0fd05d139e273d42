/*
 * Runnable that builds the fragment's charts, then hides mLoading and calls restoreBtns; an
 * exception in any step is swallowed and skips the steps after it.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class LoadChartsTask implements Runnable {
	final DataListFragment fragment;

	LoadChartsTask(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void run() {
		try {
			 this.fragment.addCharts();
			this.fragment.mLoading.setVisibility(View.GONE);
			this.fragment.restoreBtns();
			return;
		} catch (Exception localException) {
		}
	}
}
