/*
 * Click handler passing the fragment's current host activity to
 * HistoryGrapActivity.openHistoryGrapActivity_VisionSeruo; the clicked view itself is not used.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class OpenVisionSeruoListener implements View.OnClickListener {
	final DataListFragment fragment;

	OpenVisionSeruoListener(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void onClick(View paramView) {
		HistoryGrapActivity
				.openHistoryGrapActivity_VisionSeruo(this.fragment.getActivity());
	}
}
