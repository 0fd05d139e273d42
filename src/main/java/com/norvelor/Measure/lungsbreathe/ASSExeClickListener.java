/*
 * Click handler for the result screen's ASS workout entry: it passes the held activity and
 * ASSExeActivity to NV.o, then finishes the result activity so it leaves the back stack.
 */
package com.norvelor.Measure.lungsbreathe;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.ASSExeActivity;

class ASSExeClickListener implements View.OnClickListener {
	final LungsBreatheResultActivity activity;

	ASSExeClickListener(LungsBreatheResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NV.o(activity, ASSExeActivity.class);
		activity.finish();
	}
}
