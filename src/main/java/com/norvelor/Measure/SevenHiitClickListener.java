/*
 * Click handler for BodyWaveResultActivity that passes the activity and the seven HIIT workout
 * screen class to NV.o, then finishes the result activity.
 */
package com.norvelor.Measure;

import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.SevenHIITActivity;

class SevenHiitClickListener implements OnClickListener {

	final BodyWaveResultActivity activity;
	
	SevenHiitClickListener(BodyWaveResultActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		NV.o(activity, SevenHIITActivity.class);
		activity.finish();
	}
}
