/*
 * Header click handler: it reads the tab index stored in the clicked view's tag and moves the
 * activity's pager to that page.
 */
package com.norvelor.Measure.oxygen;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final OxygenMeasureActivity activity;

	TabClickListener(OxygenMeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mViewPager.setCurrentItem((Integer) v.getTag());
	}
}
