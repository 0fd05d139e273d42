/*
 * Click handler for BodyWaveResultActivity that passes the activity and the wave list screen class
 * to NV.o, leaving the result activity running.
 */
package com.norvelor.Measure;

import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.DataRecorder.MPChart.WaveListActivity;
import com.norvelor.G7Annotation.Navigator.NV;

class WaveListClickListener implements OnClickListener {

	final BodyWaveResultActivity activity;
	
	WaveListClickListener(BodyWaveResultActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		NV.o(activity, WaveListActivity.class);
	}
}
