/*
 * Click handler passing the fragment's host activity to
 * HistoryGrapActivity.openHistoryGrapActivity_Oxygen; the clicked view itself is not used.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class OpenOxygenListener implements View.OnClickListener {
	final DataListFragment fragment;

	OpenOxygenListener(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void onClick(View paramView) {
		HistoryGrapActivity
				.openHistoryGrapActivity_Oxygen(this.fragment.getActivity());
	}
}
