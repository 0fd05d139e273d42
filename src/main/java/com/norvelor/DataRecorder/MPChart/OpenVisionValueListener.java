/*
 * Click handler passing the fragment's current host activity to
 * HistoryGrapActivity.openHistoryGrapActivity_VisionValue; the clicked view itself is not used.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class OpenVisionValueListener implements View.OnClickListener {
	final DataListFragment fragment;

	OpenVisionValueListener(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void onClick(View paramView) {
		HistoryGrapActivity
				.openHistoryGrapActivity_VisionValue(this.fragment.getActivity());
	}
}
