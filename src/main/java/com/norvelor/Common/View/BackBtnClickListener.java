/*
 * Reads the activity from the action bar at click time, so it acts on whatever mActivity holds
 * then.
 */
package com.norvelor.Common.View;

import android.view.View;

/**
 * The action bar's back button, by default the activity's back.
 */
class BackBtnClickListener implements View.OnClickListener {
	final ActionBarBase actionBar;

	BackBtnClickListener(ActionBarBase actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public void onClick(View v) {
		actionBar.mActivity.onBackPressed();
	}
}
