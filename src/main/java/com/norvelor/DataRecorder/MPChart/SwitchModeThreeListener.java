/*
 * Click handler storing 3 in the fragment's mMode before calling reloadData, so the value is
 * already set.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class SwitchModeThreeListener implements View.OnClickListener {
	final DataListFragment fragment;

	SwitchModeThreeListener(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void onClick(View paramView) {
		this.fragment.mMode = 3;
		this.fragment.reloadData();
	}
}
