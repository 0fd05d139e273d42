/*
 * Hands a plan page's day ID, config file name, day title and day type to NV.o under "z0", "z4",
 * "d5" and "type".
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;

class PlanDayClickListener implements View.OnClickListener {

    final WorkoutPlanContentFragment fragment;
    final String dayTitle;

    PlanDayClickListener(WorkoutPlanContentFragment fragment, String dayTitle) {
        this.fragment = fragment;
        this.dayTitle = dayTitle;
    }

    @Override
    public void onClick(View v) {
        NV.o(fragment.mContext, WorkoutDayActivity.class,
                "z0", fragment.mDayID,
                "z4", fragment.mCfgFileName,
                "d5", dayTitle,
                "type", fragment.mDayType);
        // The fragment must be attached here, or getActivity() returns null.
        fragment.getActivity().finish();
    }
}
