/*
 * Loads the url from the intent into a WebView with JavaScript on and network images blocked, and
 * switches between the page, loading and error views through setStatus. The web view client,
 * chrome client and error-view click listener are each given this activity; tapping the error view
 * reloads. The protected hooks below are defaults that subclasses may override.
 */
package com.norvelor.Common.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.norvelor.Common.BaseFragment.LoadStatus;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;

/**
 * Older in-app web page: opens the url in extra "z5" under the title in "z6", with its own loading
 * and error views; tapping the error view loads the page again.
 */
@ContentView(id = R.layout.activity_cc_common_webview)
public class CChongWebViewActivity extends CCSupportActivity {
	@IntentArgs(key = "z5")
	protected String mUrl = "";

	@IntentArgs(key = "z6")
	protected String mTitle = "";

	@ViewBinding(id = R.id.common_webview)
	protected WebView mWebView;

	@ViewBinding(id = R.id.common_webview_loading)
	private View mLoadingView;

	@ViewBinding(id = R.id.common_webview_error)
	private View mErrorView;

	protected LoadStatus mStatus = LoadStatus.STATE_IDLE;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(mTitle);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setBlockNetworkImage(true);
		mWebView.setWebViewClient(new ChongWebViewClient(this));
		mWebView.setWebChromeClient(new ChongWebChromeClient(this));
		mErrorView.setOnClickListener(new ChongReloadClickListener(this));
		// Loading is shown before loadUrl, so the page never appears without a status view.
		setStatus(LoadStatus.STATE_LOADING);
		mWebView.loadUrl(mUrl);
	}

	/**
	 * Shows the page, the loading view or the error view.
	 */
	protected void setStatus(LoadStatus status) {
		mStatus = status;
		// The status's ordinal is looked up in LoadingStateSwitchMap.map to pick a case; a value
		// matching no case only updates mStatus.
		switch (LoadingStateSwitchMap.map[status.ordinal()]) {
		case 1:
			mWebView.setVisibility(View.VISIBLE);
			mLoadingView.setVisibility(View.GONE);
			mErrorView.setVisibility(View.GONE);
			break;
		case 2:
			// This case leaves the web view's visibility unchanged, showing or hidden.
			mLoadingView.setVisibility(View.VISIBLE);
			mErrorView.setVisibility(View.GONE);
			break;
		case 3:
			mWebView.setVisibility(View.GONE);
			mLoadingView.setVisibility(View.GONE);
			mErrorView.setVisibility(View.VISIBLE);
			break;
		}
	}

	protected void forceReload() {
		setStatus(LoadStatus.STATE_LOADING);
		// reload runs the current page again, which after navigation may differ from mUrl.
		mWebView.reload();
	}

	protected boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The default handles no link itself; a subclass returns true for urls it takes over.
		return false;
	}

	protected void onPageFinished(WebView view, String url) {
	}

	/**
	 * Returning true means the alert was handled here; false shows the default dialog.
	 */
	protected boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		return false;
	}
}
