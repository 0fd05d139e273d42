/*
 * Handles a click on the result screen. It opens SevenHIITActivity through the navigator, then
 * finishes the result activity so that it leaves the back stack entirely.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.SevenHIITActivity;

class ZibizhengResultSevenHiitClickListener implements View.OnClickListener
{
    final XinliZibizhengResultActivity activity;

    ZibizhengResultSevenHiitClickListener(XinliZibizhengResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        NV.o(this.activity, SevenHIITActivity.class);
        this.activity.finish();
    }
}
