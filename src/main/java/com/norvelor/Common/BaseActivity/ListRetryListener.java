/*
 * Retrying calls loadDataList(false, false), which reloads RefreshableNLoadMoreListActivity's list
 * from the start as a plain first load.
 */
package com.norvelor.Common.BaseActivity;

import com.norvelor.Common.View.OnRetryListener;

class ListRetryListener implements OnRetryListener {
	final RefreshableNLoadMoreListActivity activity;

	ListRetryListener(RefreshableNLoadMoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void retryLoadingList() {
		activity.loadDataList(false, false);
	}
}
