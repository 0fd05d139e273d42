/*
 * Hands each click to the result activity's gotoShareApp and keeps no state of its own.
 */
package com.norvelor.Measure.lungsbreathe;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final LungsBreatheResultActivity activity;

	ShareClickListener(LungsBreatheResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.gotoShareApp();
	}
}
