/*
 * Forwards taps on CChongLoadingFragment's error view to the fragment's RetryCallback, which is
 * read at click time.
 */
package com.norvelor.Common.BaseFragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final CChongLoadingFragment fragment;

    RetryClickListener(CChongLoadingFragment loadingFragment) {
        fragment = loadingFragment;
    }

    @Override public void onClick(View v) {
        fragment.mCallback.onRetryClicked();
    }
}
