/*
 * Tab click handler that moves the measure pager to the page index stored in the clicked view's
 * tag.
 */
package com.norvelor.Measure.bloodpressure;

import android.view.View;

class TabClickListener implements View.OnClickListener {

	final BloodPressureMeasureActivity activity;

	TabClickListener(BloodPressureMeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag must be an Integer; a missing tag throws when it is unboxed, and any other type
		// throws ClassCastException.
		activity.mViewPager.setCurrentItem((Integer) (v.getTag()));
	}
}
