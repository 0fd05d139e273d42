/*
 * Click handler passing the fragment's current host activity to
 * HistoryGrapActivity.openHistoryGrapActivity_BreathRate; the clicked view itself is not used.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class OpenBreathRateListener implements View.OnClickListener {
	final DataListFragment fragment;

	OpenBreathRateListener(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void onClick(View paramView) {
		HistoryGrapActivity
				.openHistoryGrapActivity_BreathRate(this.fragment.getActivity());
	}
}
