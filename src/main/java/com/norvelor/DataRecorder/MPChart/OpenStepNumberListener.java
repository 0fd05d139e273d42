/*
 * Click handler passing the fragment's current host activity to
 * HistoryGrapActivity.openHistoryGrapActivity_StepNumer; the clicked view itself is not used.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class OpenStepNumberListener implements View.OnClickListener {
	final DataListFragment fragment;

	OpenStepNumberListener(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void onClick(View paramView) {
		HistoryGrapActivity.openHistoryGrapActivity_StepNumer(this.fragment
				.getActivity());
	}
}
