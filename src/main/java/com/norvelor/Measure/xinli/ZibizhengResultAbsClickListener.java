/*
 * Handles a click on the result screen. It opens ABSExeActivity through the navigator, then
 * finishes the result activity so that it leaves the back stack.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.ABSExeActivity;

class ZibizhengResultAbsClickListener implements View.OnClickListener
{
    final XinliZibizhengResultActivity activity;

    ZibizhengResultAbsClickListener(XinliZibizhengResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        NV.o(this.activity, ABSExeActivity.class);
        this.activity.finish();
    }
}
