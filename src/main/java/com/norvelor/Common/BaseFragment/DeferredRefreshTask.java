/*
 * Runnable that carries out a list refresh held back during scrolling: it passes the callback's
 * loading-more flag and the held result's list to the fragment's refreshListView.
 */
package com.norvelor.Common.BaseFragment;

import java.util.List;

class DeferredRefreshTask implements Runnable {

    final DeferredScrollListener wrapper;

    DeferredRefreshTask(DeferredScrollListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.callback.fragment.refreshListView(wrapper.callback.mLoadingMore, (List) wrapper.data.getData());
    }

}
