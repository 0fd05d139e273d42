/*
 * Click listener that makes CChongWebViewActivity reload through forceReload, whichever view was
 * clicked.
 */
package com.norvelor.Common.BaseActivity;

import android.view.View;

class ChongReloadClickListener implements View.OnClickListener {

	final CChongWebViewActivity activity;

	ChongReloadClickListener(CChongWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.forceReload();
	}

}
