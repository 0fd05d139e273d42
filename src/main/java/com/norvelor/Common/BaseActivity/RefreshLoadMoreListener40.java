/*
 * Turns list gestures into loads on RefreshableNLoadMoreListActivity40. A refresh refetches from
 * offset 0 under the REFRESH status, and a load-more fetches from the current row count.
 */
package com.norvelor.Common.BaseActivity;

import com.norvelor.Common.Widget.ListRefreshListener;

class RefreshLoadMoreListener40 implements ListRefreshListener {
	final RefreshableNLoadMoreListActivity40 activity;

	RefreshLoadMoreListener40(RefreshableNLoadMoreListActivity40 activity) {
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
