/*
 * Click handler that opens BodyWaveActivity via NV.o with showResult false and a cc_data_ppg
 * title. It shares that screen with BodyWaveShowListener, which passes a different title.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.Measure.BodyWaveActivity;

/**
 * PPG・血流波形・录入事件
 * 
 */
class PpgWaveListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	PpgWaveListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		NV.o(fragment.getActivity(), BodyWaveActivity.class,
				"showResult", false,
				"title", fragment.getString(R.string.cc_data_ppg));
	}
	
}
