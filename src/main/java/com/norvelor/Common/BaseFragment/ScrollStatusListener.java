/*
 * Scroll listener for RemoteDataList2Fragment that only records the latest scroll state in
 * mScrollStatus. RemoteDataList2Callback reads that field to decide whether a refresh must wait.
 */
package com.norvelor.Common.BaseFragment;

import android.widget.AbsListView;

class ScrollStatusListener implements AbsListView.OnScrollListener {

    final RemoteDataList2Fragment fragment;

    ScrollStatusListener(RemoteDataList2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        fragment.mScrollStatus = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

}
