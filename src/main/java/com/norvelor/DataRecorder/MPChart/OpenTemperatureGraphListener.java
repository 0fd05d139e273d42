/*
 * Click handler that opens the temperature history graph screen, started from the activity hosting
 * the given DataListFragment.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class OpenTemperatureGraphListener implements View.OnClickListener
{
	final DataListFragment fragment;

	OpenTemperatureGraphListener(DataListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		HistoryGrapActivity.openHistoryGrapActivity_Temperature(fragment
				.getActivity());
	}

}
