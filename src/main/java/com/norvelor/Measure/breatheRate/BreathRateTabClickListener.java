/*
 * Switches the measurement pager to the page whose index is stored as an Integer tag on the
 * clicked tab view.
 */
package com.norvelor.Measure.breatheRate;

import android.view.View;
import android.view.View.OnClickListener;

class BreathRateTabClickListener implements OnClickListener {
	BreathRateMeasureActivity activity;
	BreathRateTabClickListener(BreathRateMeasureActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.mViewPager.setCurrentItem((Integer)v.getTag());
		
	}

}
