/*
 * Click handler that opens VisionTrainFocusActivity on top of the given activity. It uses an
 * explicit intent that carries no extras.
 */
package com.norvelor.Measure.vision;

import android.content.Intent;
import android.view.View;

import com.norvelor.HealthPlan.vision.VisionTrainFocusActivity;

class VisionBasedTrainClickListener implements View.OnClickListener {

	final VisionBasedActivity activity;

	VisionBasedTrainClickListener(VisionBasedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity, VisionTrainFocusActivity.class);
		activity.startActivity(intent);
	}

}
