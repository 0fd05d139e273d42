/*
 * Click handler passing the fragment's current host activity to
 * HistoryGrapActivity.openHistoryGrapActivity_LungsBreath; the clicked view itself is not used.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class OpenLungsBreathListener implements View.OnClickListener {
	final DataListFragment fragment;

	OpenLungsBreathListener(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void onClick(View paramView) {
		HistoryGrapActivity
				.openHistoryGrapActivity_LungsBreath(this.fragment.getActivity());
	}
}
