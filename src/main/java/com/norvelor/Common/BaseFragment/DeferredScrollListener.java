/*
 * Temporary scroll listener that RemoteDataList2Callback installs when a result arrives while the
 * list is scrolling. It keeps recording the scroll state on the fragment. Once scrolling turns
 * idle, it puts the fragment's default listener back and posts a DeferredRefreshTask that carries
 * this result.
 */
package com.norvelor.Common.BaseFragment;

import android.widget.AbsListView;

import com.norvelor.HealthCheck.network.OperationResult;

class DeferredScrollListener implements AbsListView.OnScrollListener {

    final RemoteDataList2Callback callback;
    final OperationResult data;

    DeferredScrollListener(RemoteDataList2Callback callback, OperationResult data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        callback.fragment.mScrollStatus = scrollState;
        if (callback.fragment.mScrollStatus == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Swapping in the default listener first means this listener receives no later scroll
            // events, so the deferred refresh is posted only once.
            callback.fragment.getListView().setOnScrollListener(callback.fragment.getDefaultScrollListener());
            callback.fragment.mHandler.post(new DeferredRefreshTask(this));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

}
