/*
 * Drives a paged list screen. Once the content view is set, it builds the list view with a retry
 * listener and a refresh/load-more listener, then attaches the subclass's adapter. The first load
 * is sent when creation continues. Each load works out an offset and hands the subclass's request
 * to the scheduler. The rows held in mDataArray decide where the next load-more resumes, so that
 * list and the server's order must stay in step.
 */
package com.norvelor.Common.BaseActivity;

import android.os.Bundle;

import com.norvelor.Common.View.ListStatus;
import com.norvelor.Common.View.RefreshListStatusView;
import com.norvelor.G7Annotation.Adapter.GroupedAdapter;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list screen that loads pages of getBatchSize() rows from the network, with pull-to-refresh
 * and load-more; BatchListLoadCallback applies each page.
 */
@ContentView(id = R.layout.activity_refreshable_list_40)
public abstract class RefreshableNLoadMoreListActivity<T> extends CCSupportNetworkActivity {
	/**
	 * Rows asked for per request, unless a subclass overrides getBatchSize.
	 */
	private static final int BATCH_SIZE = 20;

	protected RefreshListStatusView mCommonListView;
	/**
	 * Rows received so far. Its size is the offset of the next load-more, so it must hold exactly
	 * the rows already fetched, in order.
	 */
	protected ArrayList<T> mDataArray = new ArrayList<T>();
	protected GroupedAdapter<T> mAdapter;

	@Override
	protected void onContentViewSet() {
		super.onContentViewSet();
		mCommonListView = new RefreshListStatusView(this, new ListRetryListener(this),
				new RefreshLoadMoreListener(this));
		// The adapter is taken once, here, and the list view keeps this same instance.
		mAdapter = getListAdapter();
		mCommonListView.getListView().setAdapter(mAdapter);
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		// The first load is neither load-more nor refresh, so it starts at offset 0 and shows the
		// LOADING status.
		loadDataList(false, false);
	}

	protected int getBatchSize() {
		return BATCH_SIZE;
	}

	protected abstract GroupedAdapter<T> getListAdapter();

	/**
	 * The request for rows offset to offset + limit; its callback should be a
	 * BatchListLoadCallback (load-more when offset > 0).
	 */
	protected abstract ApiRequest getLoadDataWebOperation(int offset, int limit);

	/**
	 * Load-more asks for the rows after those already held; a first load or a refresh starts at 0
	 * and shows a status.
	 */
	protected void loadDataList(boolean isLoadMore, boolean isRefresh) {
		int offset = 0;
		if (isLoadMore) {
			// E.g. with 40 rows held and the default batch of 20, the request covers rows 40 to
			// 60. This branch sets no status, so the list's current status stays shown.
			offset = mDataArray.size();
		} else if (!isRefresh) {
			mCommonListView.setStatus(ListStatus.LOADING);
		} else {
			mCommonListView.setStatus(ListStatus.REFRESH, R.string.pull_to_refresh_refreshing_label);
		}
		getScheduler().sendOperation(getLoadDataWebOperation(offset, getBatchSize()));
	}

	protected void preProcessData(List<T> dataList) {
	}

	protected void postProcessData(List<T> dataList) {
	}
}
