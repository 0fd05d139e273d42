/*
 * Forwards a tap straight to the result activity's gotoShareApp; the listener keeps no state
 * beyond that reference.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

class ResultShareClickListener implements View.OnClickListener {
    final XinliYiyuzhengResultActivity activity;

    ResultShareClickListener(XinliYiyuzhengResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gotoShareApp();
    }
}
