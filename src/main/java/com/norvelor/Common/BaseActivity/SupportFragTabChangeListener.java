/*
 * Passes each TabHost tab change to CCSupportFragTabActivity's onTabSelected, with the id of the
 * tab now selected.
 */
package com.norvelor.Common.BaseActivity;

import android.widget.TabHost;

class SupportFragTabChangeListener implements TabHost.OnTabChangeListener {
	final CCSupportFragTabActivity activity;

	SupportFragTabChangeListener(CCSupportFragTabActivity host) {
		activity = host;
	}

	@Override
	public void onTabChanged(String tabId) {
		activity.onTabSelected(tabId);
	}
}
