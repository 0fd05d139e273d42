package com.norvelor.Common.Widget;

/**
 * Told by a RefreshableListView when the user pulls it down to refresh, or reaches its end to load
 * more.
 */
public interface ListRefreshListener {
	void onRefresh();

	void onLoadMore();
}
