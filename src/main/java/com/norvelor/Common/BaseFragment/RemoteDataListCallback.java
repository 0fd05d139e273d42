/*
 * Network callback for RemoteDataListFragment that merges one page of results into the fragment's
 * data array and adapter, then sets the list status and the load-more switch. A first page
 * (mLoadingMore false) clears both stores before adding; a load-more page appends to them. A null
 * result or null data goes to the failure path, which shows an error state for a first page and a
 * toast for a load-more page.
 */
package com.norvelor.Common.BaseFragment;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;

import java.util.List;

public class RemoteDataListCallback implements OperationCallback {

    final RemoteDataListFragment fragment;

    private boolean mLoadingMore;

    public RemoteDataListCallback(RemoteDataListFragment fragment, boolean mLoadingMore) {
        this.fragment = fragment;
        this.mLoadingMore = mLoadingMore;
    }

    @Override
    public void operationExecutedFailed(ApiRequest request, Exception e) {
        // A failed first page has nothing to show, so the retry error state takes the list's
        // place. A failed extra page keeps the rows already loaded.
        if (!mLoadingMore) {
            fragment.setListStatus(ListStatus.STATE_ERROR, R.string.listview_load_data_failed_and_retry);
        } else {
            fragment.setListStatus(ListStatus.STATE_IDLE);

            if (e == null) {
                fragment.showToast(R.string.default_network_error);
            } else {
                fragment.showToast(e.toString());
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
        if ((result == null) || (result.getData() == null)) {
            operationExecutedFailed(request, null);
            return;
        }

        List mList = (List) result.getData();

        // preProcessData sees only the new page, while postProcessData below sees the whole
        // accumulated array.
        fragment.preProcessData(mList);

        if (!mLoadingMore) {
            // Both stores are cleared only for a first page, so a refresh replaces the list rather
            // than appending to it.
            fragment.mDataArray.clear();
            fragment.mAdapter.clear();
        }

        fragment.mDataArray.addAll(mList);
        fragment.postProcessData(fragment.mDataArray);
        fragment.mAdapter.addGroup(fragment.getListTitle(fragment.isLoadMoreEnabled()), mList);

        // Emptiness is judged on the accumulated data. An empty load-more page after earlier rows
        // therefore still shows idle, not empty.
        if (fragment.mDataArray.size() > 0) {
            fragment.setListStatus(ListStatus.STATE_IDLE);
        } else {
            fragment.setListStatus(ListStatus.STATE_EMPTY, R.string.no_content);
        }

        // Load more stays on only while pages come back full. With a batch size of 20, a page of
        // 20 keeps it on, while a page of 7 turns it off.
        fragment.enableLoadMore(fragment.isLoadMoreEnabled() && mList.size() >= fragment.getBatchSize());

        fragment.getListView().requestLayout();
    }

}
