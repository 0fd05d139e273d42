/*
 * Click handler passing the fragment's current host activity to
 * HistoryGrapActivity.openHistoryGrapActivity_XinliKangya; the clicked view itself is not used.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class OpenXinliKangyaListener implements View.OnClickListener {
	final DataListFragment fragment;

	OpenXinliKangyaListener(DataListFragment paramDataListFragment) {
		this.fragment = paramDataListFragment;
	}

	public void onClick(View paramView) {
		HistoryGrapActivity
				.openHistoryGrapActivity_XinliKangya(this.fragment.getActivity());
	}
}
