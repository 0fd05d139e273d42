/*
 * Routes JavaScript alerts to CommonWebViewActivity40 first. WebChromeClient's default alert
 * handling runs only when the activity's onJsAlert returns false.
 */
package com.norvelor.Common.BaseActivity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CommonWebChromeClient extends WebChromeClient {
	final CommonWebViewActivity40 activity;

	CommonWebChromeClient(CommonWebViewActivity40 host) {
		activity = host;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		if (activity.onJsAlert(view, url, message, result)) {
			return true;
		}
		return super.onJsAlert(view, url, message, result);
	}
}
