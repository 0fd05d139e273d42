/*
 * Click handler that sets the fragment to STATE_LOADING and then asks its OnRequestDataListener
 * for a refresh, so the status changes before the request starts.
 */
package com.norvelor.Common.BaseFragment;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final RefreshableListFragment fragment;

    RefreshClickListener(RefreshableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setListStatus(ListStatus.STATE_LOADING);
        fragment.mOnRequestDataListener.onRequestRefresh();
    }

}
