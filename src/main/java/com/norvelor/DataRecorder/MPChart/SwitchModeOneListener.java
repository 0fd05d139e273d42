/*
 * Click handler storing 1 in the fragment's mMode before calling reloadData, so the value is
 * already set.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class SwitchModeOneListener implements View.OnClickListener {
	final DataListFragment fragment;

	SwitchModeOneListener(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void onClick(View paramView) {
		this.fragment.mMode = 1;
		this.fragment.reloadData();
	}
}
