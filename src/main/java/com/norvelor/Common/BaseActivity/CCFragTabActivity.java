/*
 * Once the content view is set, attaches a tab-change listener to the layout's tab host, leaving
 * onTabSelected for subclasses.
 */
package com.norvelor.Common.BaseActivity;

import android.widget.TabHost;

/**
 * Screen whose layout holds a tab host (android.R.id.tabhost);
 * onTabSelected is told of each tab change.
 */
public class CCFragTabActivity extends CCSupportActivity {
	@Override
	protected void onContentViewSet() {
		super.onContentViewSet();
		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// A layout without a tab host simply gets no listener.
		if (tabHost != null) {
			tabHost.setOnTabChangedListener(new FragTabChangeListener(this));
		}
	}

	protected void onTabSelected(String tabId) {
	}
}
