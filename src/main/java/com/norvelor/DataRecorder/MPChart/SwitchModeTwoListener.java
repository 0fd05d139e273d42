/*
 * Click handler storing 2 in the fragment's mMode before calling reloadData, so the value is
 * already set.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class SwitchModeTwoListener implements View.OnClickListener {
	final DataListFragment fragment;

	SwitchModeTwoListener(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void onClick(View paramView) {
		this.fragment.mMode = 2;
		this.fragment.reloadData();
	}
}
