/*
 * Passes HistoryTwoBarChartActivity to NV.o along with string key-value pairs: type set to listen,
 * a type_name label, and the low and high labels as unit_left and unit_right.
 */
package com.norvelor.Measure.listening;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryTwoBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class HistoryChartClickListener implements View.OnClickListener
{
	final ListenMeasureResultActivity activity;
	HistoryChartClickListener(ListenMeasureResultActivity activity)
	{
		this.activity = activity;
	}	
	@Override
	public void onClick(View v)
	{
		NV.o(activity, HistoryTwoBarChartActivity.class, "type", "listen", "type_name", activity.getResources().getString(R.string.cc_data_listen), "unit_left", activity.getResources().getString(R.string.cc_low), "unit_right", activity.getResources().getString(R.string.cc_high));
	}
}
