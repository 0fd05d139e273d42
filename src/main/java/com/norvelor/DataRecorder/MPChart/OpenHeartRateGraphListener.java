/*
 * Click handler that opens the heart-rate history graph screen, started from the activity hosting
 * the given DataListFragment.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class OpenHeartRateGraphListener implements View.OnClickListener
{
	final DataListFragment fragment;

	OpenHeartRateGraphListener(DataListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		HistoryGrapActivity.openHistoryGrapActivity_HeartRate(fragment
				.getActivity());
	}

}
