/*
 * Click handler that forwards each click to the back-press handling of the activity held by its
 * ActionBarController.
 */
package com.norvelor.Common.View;

import android.view.View;

class ActionBarBackClickListener implements View.OnClickListener {
	final ActionBarController controller;
	
	ActionBarBackClickListener(ActionBarController controller) {
		this.controller = controller;
	}
	
	@Override
	public void onClick(View v) {
		controller.mActivity.onBackPressed();
	}
}
