/*
 * Click handler for the measure menu fragment that passes the fragment's host activity and the
 * blood-pressure measure screen class to NV.o.
 */
package com.norvelor.Measure;

import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.Measure.bloodpressure.BloodPressureMeasureActivity;

class BloodPressureMeasureClickListener implements OnClickListener {
	final MeasureMenuFragment fragment;
	
	BloodPressureMeasureClickListener(MeasureMenuFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View arg0) {
		// getActivity() is read at click time and returns null if the fragment is detached.
		NV.o(fragment.getActivity(), BloodPressureMeasureActivity.class);	
	}
}
