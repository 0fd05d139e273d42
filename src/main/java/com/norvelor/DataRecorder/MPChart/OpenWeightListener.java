/*
 * Click handler passing the fragment's host activity to
 * HistoryGrapActivity.openHistoryGrapActivity_Weight; the clicked view itself is not used.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class OpenWeightListener implements View.OnClickListener {
	final DataListFragment fragment;

	OpenWeightListener(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void onClick(View paramView) {
		HistoryGrapActivity
				.openHistoryGrapActivity_Weight(this.fragment.getActivity());
	}
}
