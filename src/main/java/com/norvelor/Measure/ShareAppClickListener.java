/*
 * Click handler that delegates to the result activity's gotoShareApp method when tapped.
 */
package com.norvelor.Measure;

import android.view.View;
import android.view.View.OnClickListener;

class ShareAppClickListener implements OnClickListener {
	
	final BodyWaveResultActivity activity;
	ShareAppClickListener(BodyWaveResultActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.gotoShareApp();
	}
}
