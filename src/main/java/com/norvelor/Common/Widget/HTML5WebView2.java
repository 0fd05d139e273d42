package com.norvelor.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for in-app pages, built in code or from a layout (the news detail header).
 */
public class HTML5WebView2 extends WebView {

	public HTML5WebView2(Context context) {
		super(context);
		init();
	}

	public HTML5WebView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDomStorageEnabled(true);
	}
}
