/*
 * Click handler for one row of the plan list; it hands the adapter's context,
 * WorkoutActionInfoActivity and the row's action ID under key "z0" to NV.o.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;

class ActionInfoClickListener implements View.OnClickListener {

    final WorkoutPlanListAdapter adapter;
    final WorkoutAction item;

    ActionInfoClickListener(WorkoutPlanListAdapter adapter, WorkoutAction item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        NV.o(adapter.mContext, WorkoutActionInfoActivity.class, "z0", item.mActionID);
    }
}
