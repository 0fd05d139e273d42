/*
 * Click handler that moves the activity's pager to the page index stored as an Integer tag on the
 * clicked view.
 */
package com.norvelor.Measure.vision;

import android.view.View;

class VisionMeasureTabClickListener implements View.OnClickListener {

	final VisionMeasureActivity activity;

	VisionMeasureTabClickListener(VisionMeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mViewPager.setCurrentItem((Integer) v.getTag());

	}

}
