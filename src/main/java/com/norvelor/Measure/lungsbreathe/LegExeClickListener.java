/*
 * Click handler for the result screen's leg workout entry: it passes the held activity and
 * LegExeActivity to NV.o, then finishes the result activity so it leaves the back stack.
 */
package com.norvelor.Measure.lungsbreathe;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.LegExeActivity;

class LegExeClickListener implements View.OnClickListener {
	final LungsBreatheResultActivity activity;

	LegExeClickListener(LungsBreatheResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NV.o(activity, LegExeActivity.class);
		activity.finish();
	}
}
