/*
 * Turns list gestures into loads on RefreshableNLoadMoreListActivity. Pull-to-refresh calls
 * loadDataList(false, true), and a load-more request calls loadDataList(true, false).
 */
package com.norvelor.Common.BaseActivity;

import com.norvelor.Common.Widget.ListRefreshListener;

class RefreshLoadMoreListener implements ListRefreshListener {
	final RefreshableNLoadMoreListActivity activity;

	RefreshLoadMoreListener(RefreshableNLoadMoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadDataList(false, true);
	}

	@Override
	public void onLoadMore() {
		activity.loadDataList(true, false);
	}
}
