/*
 * Click handler for BodyWaveResultActivity that passes the activity and the emotion list screen
 * class to NV.o, leaving the result activity running.
 */
package com.norvelor.Measure;

import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.DataRecorder.MPChart.EmoListActivity;
import com.norvelor.G7Annotation.Navigator.NV;

class EmoListClickListener implements OnClickListener {

	final BodyWaveResultActivity activity;
	
	EmoListClickListener(BodyWaveResultActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		NV.o(activity, EmoListActivity.class);
	}
}
