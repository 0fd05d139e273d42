/*
 * Passes each TabHost tab change to CCFragTabActivity's onTabSelected with the new tab's id.
 */
package com.norvelor.Common.BaseActivity;

import android.widget.TabHost;

class FragTabChangeListener implements TabHost.OnTabChangeListener {
	final CCFragTabActivity activity;

	FragTabChangeListener(CCFragTabActivity host) {
		activity = host;
	}

	@Override
	public void onTabChanged(String tabId) {
		activity.onTabSelected(tabId);
	}
}
