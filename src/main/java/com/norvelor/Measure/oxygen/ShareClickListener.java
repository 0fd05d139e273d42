/*
 * Share button handler on the oxygen result page; all sharing work is left to the activity's
 * gotoShareApp.
 */
package com.norvelor.Measure.oxygen;

import android.view.View;

/**
 * 血氧结果页面分享按钮点击监听器
 */
class ShareClickListener implements View.OnClickListener {

    final OxygenResultActivity activity;

    ShareClickListener(OxygenResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.gotoShareApp();
    }
}
