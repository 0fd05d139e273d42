/*
 * Click handler that opens VisionBasedActivity from the measure activity. It uses an explicit
 * intent that carries no extras.
 */
package com.norvelor.Measure.vision;

import android.content.Intent;
import android.view.View;

class VisionMeasureToBasedClickListener implements View.OnClickListener {

	final VisionMeasureActivity activity;

	VisionMeasureToBasedClickListener(VisionMeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity, VisionBasedActivity.class);
		activity.startActivity(intent);
	}

}
