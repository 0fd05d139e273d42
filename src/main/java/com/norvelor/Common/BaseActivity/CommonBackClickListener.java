/*
 * Back button handler for CommonWebViewActivity40. It steps back through the WebView's history
 * while any remains, and only then leaves through onBackPressed.
 */
package com.norvelor.Common.BaseActivity;

import android.view.View;

class CommonBackClickListener implements View.OnClickListener {

	final CommonWebViewActivity40 activity;

	CommonBackClickListener(CommonWebViewActivity40 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mWebView.canGoBack()) {
			activity.mWebView.goBack();
		} else {
			activity.onBackPressed();
		}
	}

}
