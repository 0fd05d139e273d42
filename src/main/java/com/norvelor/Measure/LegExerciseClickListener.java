/*
 * Click handler for BodyWaveResultActivity that passes the activity and the leg exercise screen
 * class to NV.o, then finishes the result activity.
 */
package com.norvelor.Measure;

import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.LegExeActivity;

class LegExerciseClickListener implements OnClickListener {

	final BodyWaveResultActivity activity;
	
	LegExerciseClickListener(BodyWaveResultActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		NV.o(activity, LegExeActivity.class);
		activity.finish();
	}
}
