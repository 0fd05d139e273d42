/*
 * Click handler for the result area: it passes HistoryBarChartActivity to NV.o with "type" set to
 * "lungsBreath" and "type_name" taken from a string resource, and unlike the workout handlers it
 * does not finish the result screen.
 */
package com.norvelor.Measure.lungsbreathe;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class HistoryClickListener implements View.OnClickListener {
	final LungsBreatheResultActivity activity;
	
	HistoryClickListener(LungsBreatheResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NV.o(activity, HistoryBarChartActivity.class, "type",
				"lungsBreath", "type_name",
				activity.getString(R.string.cc_data_lungsbreath));
	}

}
