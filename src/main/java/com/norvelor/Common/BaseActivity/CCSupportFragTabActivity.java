/*
 * Same wiring as the plain tab screen but with the support listener: after the content view is
 * set, tab changes reach onTabSelected.
 */
package com.norvelor.Common.BaseActivity;

import android.widget.TabHost;

/**
 * Screen whose layout holds a tab host (android.R.id.tabhost, e.g. a support FragmentTabHost);
 * onTabSelected is told of each tab change.
 */
public class CCSupportFragTabActivity extends CCSupportActivity {
	@Override
	protected void onContentViewSet() {
		super.onContentViewSet();
		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// A layout without a tab host gets no listener and no callbacks.
		if (tabHost != null) {
			tabHost.setOnTabChangedListener(new SupportFragTabChangeListener(this));
		}
	}

	protected void onTabSelected(String tabId) {
	}
}
