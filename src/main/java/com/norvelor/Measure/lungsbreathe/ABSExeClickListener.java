/*
 * Click handler for the result screen's abs workout entry: it passes the held activity and
 * ABSExeActivity to NV.o, then finishes that activity so it leaves the back stack.
 */
package com.norvelor.Measure.lungsbreathe;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.ABSExeActivity;

class ABSExeClickListener implements View.OnClickListener {
	final LungsBreatheResultActivity activity;

	ABSExeClickListener(LungsBreatheResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NV.o(activity, ABSExeActivity.class);
		activity.finish();
	}
}
