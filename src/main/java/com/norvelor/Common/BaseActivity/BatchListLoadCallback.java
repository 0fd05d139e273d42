/*
 * Applies the result of one page request to a RefreshableNLoadMoreListActivity by writing straight
 * into its data list, adapter and list view. A callback made for a first load or a refresh
 * replaces what is shown, and one made for load-more appends to it.
 */
package com.norvelor.Common.BaseActivity;

import com.norvelor.Common.View.ListStatus;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;

import java.util.List;

public class BatchListLoadCallback implements OperationCallback {
	final RefreshableNLoadMoreListActivity activity;
	/**
	 * Fixed at construction. It decides whether a success replaces or appends, whether a failure
	 * shows in the status view or as a toast, and which indicator a success stops.
	 */
	private boolean mLoadingMore;

	public BatchListLoadCallback(RefreshableNLoadMoreListActivity activity, boolean isLoadMore) {
		this.activity = activity;
		mLoadingMore = isLoadMore;
	}

	@Override
	public void operationExecutedFailed(ApiRequest operation, Exception ex) {
		if (!mLoadingMore) {
			activity.mCommonListView.setStatus(ListStatus.ERROR, R.string.listview_load_data_failed_and_retry);
		} else {
			// A failed load-more keeps the rows already shown, so the error goes to a toast
			// instead: the exception text, or a default message when no exception was passed.
			if (ex == null) {
				activity.showToast(R.string.listview_load_data_failed);
			}
			else {
				activity.showToast(ex.toString());
			}
		}

		activity.mCommonListView.getListView().onRefreshComplete();
		activity.mCommonListView.getListView().onLoadMoreComplete();
	}

	@Override
	public void operationExecutedSuccess(ApiRequest operation, OperationResult result) {
		@SuppressWarnings("unchecked")
		List<Object> array = (List<Object>) result.getData();
		activity.preProcessData((List<Object>) array);

		if (!mLoadingMore) {
			activity.mDataArray.clear();
			activity.mAdapter.clear();
		}
		activity.mDataArray.addAll((List<Object>) array);
		activity.postProcessData((List<Object>) activity.mDataArray);

		// Only the new page is added as one unnamed group, because the adapter was cleared above
		// when not loading more.
		activity.mAdapter.addGroup("", (List<Object>) array);
		// Emptiness is judged on the whole accumulated list, so an empty load-more page after
		// earlier pages still ends in IDLE.
		if (activity.mDataArray.size() > 0) {
			activity.mCommonListView.setStatus(ListStatus.IDLE);
		} else {
			activity.mCommonListView.setStatus(ListStatus.EMPTY, R.string.no_content);
		}

		// A page shorter than getBatchSize() is taken as the end of the data. With a batch size of
		// 20, a page of 7 turns load-more off and a page of 20 turns it back on.
		if (array.size() < activity.getBatchSize()) {
			activity.mCommonListView.getListView().setLoadMoreEnabled(false);
		} else {
			activity.mCommonListView.getListView().setLoadMoreEnabled(true);
		}

		if (!mLoadingMore) {
			activity.mCommonListView.getListView().onRefreshComplete();
		} else {
			activity.mCommonListView.getListView().onLoadMoreComplete();
		}
		activity.mCommonListView.getListView().requestLayout();

	}
}
