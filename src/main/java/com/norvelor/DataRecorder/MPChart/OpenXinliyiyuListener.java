/*
 * Click handler passing the fragment's current host activity to
 * HistoryGrapActivity.openHistoryGrapActivity_Xinliyiyu; the clicked view itself is not used.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class OpenXinliyiyuListener implements View.OnClickListener {
	final DataListFragment fragment;

	OpenXinliyiyuListener(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void onClick(View paramView) {
		HistoryGrapActivity
				.openHistoryGrapActivity_Xinliyiyu(this.fragment.getActivity());
	}
}
