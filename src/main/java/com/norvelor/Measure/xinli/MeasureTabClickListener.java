/*
 * Switches the measure screen's pager to the page index that is stored as an Integer tag on the
 * clicked tab view.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

class MeasureTabClickListener implements View.OnClickListener
{
    final XinliMeasureActivity activity;

    MeasureTabClickListener(XinliMeasureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Each tab view needs an Integer tag; a missing tag throws a NullPointerException on
        // unboxing, and a tag of another type throws a ClassCastException.
        this.activity.mViewPager.setCurrentItem(((Integer) v.getTag()).intValue());
    }
}
