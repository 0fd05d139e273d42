/*
 * Passes a click on the share control to the result activity's gotoShareApp, and the activity
 * stays open.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

class KangyaResultShareClickListener implements View.OnClickListener
{
    final XinliKangyaResultActivity activity;

    KangyaResultShareClickListener(XinliKangyaResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.gotoShareApp();
    }
}
