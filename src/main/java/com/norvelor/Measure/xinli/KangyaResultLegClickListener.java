/*
 * Handles a click on the result screen. It opens LegExeActivity through the navigator, then
 * finishes the result activity so that it leaves the back stack.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.LegExeActivity;

class KangyaResultLegClickListener implements View.OnClickListener
{
    final XinliKangyaResultActivity activity;

    KangyaResultLegClickListener(XinliKangyaResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        NV.o(this.activity, LegExeActivity.class);
        this.activity.finish();
    }
}
