/*
 * Sets up an in-app browser screen. onContinueCreate applies the intent's title, wires the action
 * bar's back button and optional share button, configures the WebView, shows the loading fragment
 * and loads the url. The clients and listeners created there are each given this activity. The
 * protected methods below are the hooks and actions they work with, and subclasses may override
 * the hooks.
 */
package com.norvelor.Common.BaseActivity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.norvelor.Common.BaseFragment.CChongLoadingFragment;
import com.norvelor.Common.Utility.IntentUtil;
import com.norvelor.Common.Utility.SNSUtils.CChongShareDialogEn;
import com.norvelor.Common.View.ActionBarBase;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;

import java.util.List;

/**
 * In-app web page: opens the url in extra "z5" under the title in "z6" (the page's own title when
 * that is empty); "z666" true adds a share button. The action bar's back button goes back through
 * the page history before it leaves; a long press on an image opens it in a viewer.
 */
@ContentView(id = R.layout.activity_common_web_view_40)
public class CommonWebViewActivity40 extends CCSupportActivity {
	@IntentArgs(key = "z5")
	protected String mUrl = "";

	@IntentArgs(key = "z6")
	protected String mTitle = "";

	@IntentArgs(key = "z666")
	protected boolean mShareEnabled = false;

	@ViewBinding(id = R.id.web_view)
	protected WebView mWebView;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		// The title may be empty; onPageFinished then takes the page's own title.
		setTitle(mTitle);
		ActionBarBase actionBar = getCCSupportActionBar();
		if (actionBar != null) {
			// Set only when the screen has an action bar; a full-screen one gets neither button.
			actionBar.setBackBtnListener(new CommonBackClickListener(this));
			if (mShareEnabled) {
				actionBar.setNaviBtn(getString(R.string.share), new CommonShareClickListener(this));
			}
		}
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// images wait until the text has loaded; CommonWebViewClient lets them in
		settings.setBlockNetworkImage(true);
		mWebView.setWebViewClient(new CommonWebViewClient(this));
		mWebView.setWebChromeClient(new CommonWebChromeClient(this));
		mWebView.setOnLongClickListener(new CommonImageLongClickListener(this));
		// The loading view is shown before the load starts.
		getLoadingFragment().showLoading();
		mWebView.loadUrl(mUrl);
	}

	public CChongLoadingFragment getLoadingFragment() {
		// Returns null when no fragment with that id is in the layout.
		return (CChongLoadingFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_loading);
	}

	/**
	 * Web links load in this page; other schemes (tel:, mailto:, market:...) go to the apps that
	 * handle them.
	 */
	protected boolean shouldOverrideUrlLoading(WebView view, String url) {
		// For example, tel:123 is passed to IntentUtil.viewUri, and returning true keeps the web
		// view from loading it.
		if (url.startsWith("http:") || url.startsWith("https:")) {
			return false;
		}
		IntentUtil.viewUri(this, url);
		return true;
	}

	protected void onPageFinished(WebView view, String url) {
		// A title from the intent always wins; the page title is used only when none was given.
		if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(view.getTitle())) {
			setTitle(view.getTitle());
		}
	}

	/**
	 * Returning true means the alert was handled here; false shows the default dialog.
	 */
	protected boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		return false;
	}

	/**
	 * Shares the page's title and address through the share sheet.
	 */
	protected void gotoShareApp() {
		// Uses the screen title and the web view's current url, which may differ from mUrl after
		// navigation.
		String title = getTitle().toString();
		CChongShareDialogEn dialog = new CChongShareDialogEn();
		dialog.setData(this);
		dialog.setDauInfo(getString(R.string.share), title, title + "\n" + mWebView.getUrl());
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Finds the apps that accept a plain-text ACTION_SEND so the dialog can offer them.
		List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, 0);
		dialog.setResolveData(resInfo);
		showDialog(dialog, "share");
	}

	/**
	 * Downloads the image under a progress dialog, then opens it (CommonImageDownloadCallback).
	 */
	final void viewImage(String imageUrl) {
		// The progress dialog goes up first; the download callback is given the same url.
		showDialog(R.string.downloading, "downloading");
		new CommonImageLoadTask(this, imageUrl, new CommonImageDownloadCallback(this, imageUrl)).run();
	}
}
