/*
 * Header click handler: it turns the header's Integer tag, set in
 * HeartRateMeasureActivity.initView, into the pager page to show.
 */
package com.norvelor.Measure.heartrate;

import android.view.View;

class HeartRateTabClickListener implements View.OnClickListener {
    final HeartRateMeasureActivity activity;

    HeartRateTabClickListener(HeartRateMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mViewPager.setCurrentItem((Integer) v.getTag());
    }

}
