/*
 * Forwards URL overrides and page completion from the WebView to CommonWebViewActivity40, hiding
 * its loading fragment when a page either finishes or fails.
 */
package com.norvelor.Common.BaseActivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CommonWebViewClient extends WebViewClient {
	final CommonWebViewActivity40 activity;

	CommonWebViewClient(CommonWebViewActivity40 act) {
		activity = act;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return activity.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {

		if (activity.mWebView != null) {
			// set loading state: hide
			activity.getLoadingFragment().hide();
			// Lets network images load now that the page is done, before the activity's own
			// onPageFinished runs.
			activity.mWebView.getSettings().setBlockNetworkImage(false);
			activity.onPageFinished(view, url);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// set loading state: hide
		activity.getLoadingFragment().hide();
	}
}
