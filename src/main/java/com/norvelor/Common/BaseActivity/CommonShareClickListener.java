/*
 * Click listener that starts sharing from CommonWebViewActivity40 by calling gotoShareApp,
 * whichever view was clicked.
 */
package com.norvelor.Common.BaseActivity;

import android.view.View;

class CommonShareClickListener implements View.OnClickListener {

	final CommonWebViewActivity40 activity;

	CommonShareClickListener(CommonWebViewActivity40 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gotoShareApp();
	}

}
