/*
 * Click handler that makes a view behave like the back key for the given VisionBasedActivity.
 */
package com.norvelor.Measure.vision;

import android.view.View;

class VisionBasedBackClickListener implements View.OnClickListener {

	final VisionBasedActivity activity;

	VisionBasedBackClickListener(VisionBasedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
