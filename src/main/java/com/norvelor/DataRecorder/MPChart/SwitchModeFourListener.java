/*
 * Click handler storing 4 in the fragment's mMode before calling reloadData, so the value is
 * already set.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class SwitchModeFourListener implements View.OnClickListener {
	final DataListFragment fragment;

	SwitchModeFourListener(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void onClick(View paramView) {
		this.fragment.mMode = 4;
		this.fragment.reloadData();
	}
}
