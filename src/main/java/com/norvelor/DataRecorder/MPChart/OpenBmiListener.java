/*
 * Click handler passing the fragment's host activity to
 * HistoryGrapActivity.openHistoryGrapActivity_Bmi; the clicked view itself is not used.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class OpenBmiListener implements View.OnClickListener {
	final DataListFragment fragment;

	OpenBmiListener(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void onClick(View paramView) {
		HistoryGrapActivity.openHistoryGrapActivity_Bmi(this.fragment
				.getActivity());
	}
}
