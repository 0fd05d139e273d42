/*
 * Click handler for the measure menu fragment that passes the fragment's host activity and the
 * heart-rate measure screen class to NV.o.
 */
package com.norvelor.Measure;

import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.Measure.heartrate.HeartRateMeasureActivity;

class HeartRateMeasureClickListener implements OnClickListener {

	final MeasureMenuFragment fragment;
	
	HeartRateMeasureClickListener(MeasureMenuFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View arg0) {
		NV.o(fragment.getActivity(), HeartRateMeasureActivity.class);			
	}
}
