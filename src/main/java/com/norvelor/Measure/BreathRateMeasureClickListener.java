/*
 * Click handler for the measure menu fragment that passes the fragment's host activity and the
 * breath-rate measure screen class to NV.o when tapped.
 */
package com.norvelor.Measure;

import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.Measure.breatheRate.BreathRateMeasureActivity;

class BreathRateMeasureClickListener implements OnClickListener {

	final MeasureMenuFragment fragment;
	
	BreathRateMeasureClickListener(MeasureMenuFragment fragment) {
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(View v) {
		NV.o(fragment.getActivity(), BreathRateMeasureActivity.class);
	}
}
