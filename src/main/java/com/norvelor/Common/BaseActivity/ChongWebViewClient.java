/*
 * Forwards navigation and page events from the WebView to CChongWebViewActivity and keeps its load
 * status in step. A received error sets STATE_ERROR, and a finished page sets STATE_IDLE.
 */
package com.norvelor.Common.BaseActivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvelor.Common.BaseFragment.LoadStatus;

class ChongWebViewClient extends WebViewClient {
	final CChongWebViewActivity activity;

	ChongWebViewClient(CChongWebViewActivity act) {
		activity = act;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return activity.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {

		if (activity.mWebView != null) {
			// onPageFinished can arrive after onReceivedError for the same load, and this check
			// stops STATE_ERROR being replaced by IDLE.
			if (activity.mStatus != LoadStatus.STATE_ERROR) {
				activity.setStatus(LoadStatus.STATE_IDLE);
			}
			activity.mWebView.getSettings().setBlockNetworkImage(false);
			activity.onPageFinished(view, url);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		activity.setStatus(LoadStatus.STATE_ERROR);
	}
}
