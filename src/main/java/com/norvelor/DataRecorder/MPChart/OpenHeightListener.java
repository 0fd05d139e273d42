/*
 * Click handler passing the fragment's host activity to
 * HistoryGrapActivity.openHistoryGrapActivity_Height; the clicked view itself is not used.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class OpenHeightListener implements View.OnClickListener {
	final DataListFragment fragment;

	OpenHeightListener(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void onClick(View paramView) {
		HistoryGrapActivity
				.openHistoryGrapActivity_Height(this.fragment.getActivity());
	}
}
