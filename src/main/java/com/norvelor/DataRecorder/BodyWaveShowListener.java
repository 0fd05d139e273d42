/*
 * Click handler that opens BodyWaveActivity via NV.o with showResult false and a cc_data_xuezhi
 * title. PpgWaveListener opens the same screen with a different title.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.Measure.BodyWaveActivity;

/**
 * 血脂・波形・直录入事件
 * 
 */
class BodyWaveShowListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	BodyWaveShowListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		NV.o(fragment.getActivity(), BodyWaveActivity.class,
				"showResult", false,
				"title", fragment.getString(R.string.cc_data_xuezhi));
	}
	
}
