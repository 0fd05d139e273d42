/*
 * Switches the pager to the page number stored as the clicked view's tag; a null or non-Integer
 * tag throws, is caught, and leaves the page unchanged.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class PlanTabViewPagerClickListener implements View.OnClickListener {

    final WorkoutPlanListActivity activity;

    PlanTabViewPagerClickListener(WorkoutPlanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try{
            activity.mViewPager.setCurrentItem((int) v.getTag());
        } catch(Exception e) {
        }
    }
}
