/*
 * Forwards a tab tap to the list activity's SelectTab with the index fixed at construction;
 * nothing happens if the fragment has no list activity.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class PlanTabClickListener implements View.OnClickListener {

    final WorkoutPlanContentFragment fragment;
    final int index;

    PlanTabClickListener(WorkoutPlanContentFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mListActivity != null) {
            fragment.mListActivity.SelectTab(index);
        }
    }
}
