/*
 * Sends both change and invalidation notifications from the data set to the pager's
 * dataSetChanged, so the pager handles either event the same way.
 */
package com.norvelor.Common.Widget;

import android.database.DataSetObserver;

class LazyViewPagerObserver extends DataSetObserver {
    final LazyViewPager pager;

    LazyViewPagerObserver(LazyViewPager pager) {
        this.pager = pager;
    }

    public void onChanged() {
        pager.dataSetChanged();
    }

    public void onInvalidated() {
        pager.dataSetChanged();
    }
}
