/*
 * Click handler passing the fragment's host activity to
 * HistoryGrapActivity.openHistoryGrapActivity_Listen; the clicked view itself is not used.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class OpenListenListener implements View.OnClickListener {
	final DataListFragment fragment;

	OpenListenListener(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void onClick(View paramView) {
		HistoryGrapActivity
				.openHistoryGrapActivity_Listen(this.fragment.getActivity());
	}
}
