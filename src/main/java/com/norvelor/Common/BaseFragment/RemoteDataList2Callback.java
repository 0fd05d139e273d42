/*
 * Network callback for RemoteDataList2Fragment that turns a result into a list refresh. A null
 * result, or a result with null data, goes to the failure path. On success, a first page is saved
 * when the fragment loads silently. The refresh then runs at once if mScrollStatus is idle;
 * otherwise it waits on a DeferredScrollListener until scrolling stops.
 */
package com.norvelor.Common.BaseFragment;

import android.widget.AbsListView;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;

import java.util.List;

public class RemoteDataList2Callback implements OperationCallback {

    final RemoteDataList2Fragment fragment;

    boolean mLoadingMore;

    public RemoteDataList2Callback(RemoteDataList2Fragment fragment, boolean loadingMore) {
        this.fragment = fragment;
        mLoadingMore = loadingMore;
    }

    @Override
    public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
        if ((result == null) || (result.getData() == null)) {
            operationExecutedFailed(request, null);
            return;
        }
        // Only a first page is saved; load-more pages are never passed to saveListData.
        if (fragment.silenceLoad() && !mLoadingMore) {
            fragment.saveListData((List) result.getData());
        }

        if (fragment.mScrollStatus == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            fragment.refreshListView(mLoadingMore, (List) result.getData());
        } else {
            // The result is held by the new listener and applied once the scroll state reaches
            // idle.
            fragment.getListView().setOnScrollListener(new DeferredScrollListener(this, result));
        }
    }

    @Override
    public void operationExecutedFailed(ApiRequest request, Exception e) {
        // The full error state appears only for a first page that was not loaded silently. Every
        // other failure returns the list to idle and shows a toast. The toast uses the default
        // network message when no exception is given, as happens for a null result.
        if (!mLoadingMore && !fragment.silenceLoad()) {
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
}
