/*
 * Handles clicks on the row that holds mLevel5 in WorkoutLevelFragment.
 */
package com.norvelor.HealthPlan;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.WorkoutPlanListActivity;

class WorkoutLevel5Listener implements View.OnClickListener{

    final WorkoutLevelFragment fragment;

    WorkoutLevel5Listener(WorkoutLevelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // The fragment's mLevelType is read when the click happens, so NV.o gets whatever type is
        // current then, plus the constant 5.
        NV.o(fragment.getActivity(),
                WorkoutPlanListActivity.class,
                "z4",
                fragment.mLevelType,
                "z0", 5);

    }

}
