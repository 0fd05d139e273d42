/*
 * Click handler for the result screen: passes the result activity and LegExeActivity to NV.o, then
 * finishes the result activity so the user does not return to it with Back.
 */
package com.norvelor.Measure.bloodpressure;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.LegExeActivity;

class LegExeClickListener implements View.OnClickListener {

	final BloodPressureResultActivity activity;

	LegExeClickListener(BloodPressureResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NV.o(activity, LegExeActivity.class);
		activity.finish();
	}
}
