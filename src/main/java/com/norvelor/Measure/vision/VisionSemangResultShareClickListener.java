/*
 * Click handler whose only job is to pass sharing to the result activity's gotoShareApp method.
 */
package com.norvelor.Measure.vision;

import android.view.View;

class VisionSemangResultShareClickListener implements View.OnClickListener {

	final VisionSemangResultActivity activity;

	VisionSemangResultShareClickListener(VisionSemangResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.gotoShareApp();
	}

}
