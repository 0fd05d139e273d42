/*
 * Retrying reloads RefreshableNLoadMoreListActivity40's list as a first load: the status shows
 * LOADING and the request starts at offset 0.
 */
package com.norvelor.Common.BaseActivity;

import com.norvelor.Common.View.OnRetryListener;

class ListRetryListener40 implements OnRetryListener {
	final RefreshableNLoadMoreListActivity40 activity;

	ListRetryListener40(RefreshableNLoadMoreListActivity40 activity) {
		this.activity = activity;
	}

	@Override
	public void retryLoadingList() {
		activity.loadDataList(false, false);
	}
}
