/*
 * Base screen for a list fetched page by page, with pull-to-refresh, load-more and status views
 * for loading, refresh, error and empty. onContentViewSet builds the RefreshListStatusView, wires
 * retry to ListRetryListener40 and gestures to RefreshLoadMoreListener40, and installs the
 * subclass's GroupedAdapter. onContinueCreate then starts the first load. Each load sends the
 * subclass's ApiRequest through the scheduler with an offset and the batch size, and
 * ListLoadCallback writes the results back into mDataArray and mAdapter.
 */
package com.norvelor.Common.BaseActivity;

import android.os.Bundle;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;

import com.norvelor.G7Annotation.Adapter.GroupedAdapter;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.Common.View.ListStatus;
import com.norvelor.Common.View.RefreshListStatusView;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@ContentView(id = R.layout.activity_refreshable_list_40)
public abstract class RefreshableNLoadMoreListActivity40<T> extends
		CCSupportNetworkActivity {

	/**
	 * ListView-ListLoader.
	 */
	protected RefreshListStatusView mCommonListView;

	/**
	 * ListView的列表数据.
	 */
	protected ArrayList<T> mDataArray = new ArrayList<T>();

	/**
	 * ListView的调节器.
	 */
	protected GroupedAdapter<T> mAdapter;

	/**
	 * Default page size returned by getBatchSize(). ListLoadCallback treats a page with fewer rows
	 * as the last one.
	 */
	private static final int BATCH_SIZE = 20;

	@Override
	public void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		// loadDataList uses mCommonListView, which onContentViewSet creates, so it can run only
		// after the content view is set.
		if (isLoadDataOnCreate()) {
			loadDataList(false, false);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onContentViewSet() {
		super.onContentViewSet();
		mCommonListView = new RefreshListStatusView(this,
				new ListRetryListener40(this), new RefreshLoadMoreListener40(
						this));
		// Load-more starts in whatever state isLoadMoreEnabled() gives, and ListLoadCallback later
		// turns it off after a short page.
		mCommonListView.getListView().setRefreshEnabled(isRefreshEnabled());
		mCommonListView.getListView().setLoadMoreEnabled(isLoadMoreEnabled());
		mCommonListView.getListView().setDividerHeight(0);
		OnItemClickListener onItemClickListener = getOnItemClickListener();
		if (onItemClickListener != null) {
			mCommonListView.getListView().setOnItemClickListener(
					onItemClickListener);
		}
		OnItemLongClickListener onItemLongClickListener = getOnItemLongClickListener();
		if (onItemLongClickListener != null) {
			mCommonListView.getListView().setOnItemLongClickListener(
					onItemLongClickListener);
		}
		mAdapter = getListAdapter();
		setAdapter(mAdapter);
	}

	protected boolean isLoadDataOnCreate() {
		return true;
	}

	protected boolean isRefreshEnabled() {
		return true;
	}

	protected boolean isLoadMoreEnabled() {
		return true;
	}

	protected int getBatchSize() {
		return BATCH_SIZE;
	}

	protected OnItemClickListener getOnItemClickListener() {
		return null;
	}

	protected OnItemLongClickListener getOnItemLongClickListener() {
		return null;
	}

	protected abstract GroupedAdapter<T> getListAdapter();

	protected void setAdapter(GroupedAdapter<T> mAdapter) {
		mCommonListView.getListView().setAdapter(mAdapter);
	}

	protected abstract ApiRequest getLoadDataWebOperation(int offset, int limit);

	/**
	 * isLoadMore takes priority over isRefresh and leaves the status view unchanged. With 40 rows
	 * held, a load-more asks for offset 40 with limit getBatchSize(). With an empty list it asks
	 * from offset 0, which getWebOperationCallback(0) treats as a first load rather than an
	 * append.
	 */
	protected void loadDataList(boolean isLoadMore, boolean isRefresh) {
		int offset = 0;
		if (isLoadMore) {
			offset = mDataArray.size();
		} else {
			if (!isRefresh) {
				mCommonListView.setStatus(ListStatus.LOADING);
			} else {
				mCommonListView.setStatus(ListStatus.REFRESH,
						R.string.pull_to_refresh_refreshing_label);
			}
		}
		getScheduler().sendOperation(
				getLoadDataWebOperation(offset, getBatchSize()));
	}

	/**
	 * preProcessData receives the raw page from ListLoadCallback before it is stored.
	 * postProcessData, below, receives the whole accumulated list afterwards. Both do nothing by
	 * default.
	 */
	protected void preProcessData(List<T> dataList) {

	}

	protected void postProcessData(List<T> dataList) {

	}

	protected OperationCallback getWebOperationCallback(int offset) {
		return new ListLoadCallback(this, offset > 0);
	}

}
