/*
 * Click listener that picks a screen class from the fragment's current mLevelType and passes it
 * with the fragment's activity to NV.o: HIIT maps to SevenHIITActivity, ABS to ABSExeActivity, ASS
 * to ASSExeActivity and LEG to LegExeActivity.
 */
package com.norvelor.HealthPlan;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.ABSExeActivity;
import com.norvelor.HealthPlan.workout.ASSExeActivity;
import com.norvelor.HealthPlan.workout.LegExeActivity;
import com.norvelor.HealthPlan.workout.SevenHIITActivity;
import com.norvelor.HealthPlan.workout.WorkoutLevelActivity;

class WorkoutLevelStartByTypeClick implements View.OnClickListener
{
	final WorkoutLevelFragment fragment;
	
	WorkoutLevelStartByTypeClick(final WorkoutLevelFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		// mLevelType is the receiver of equals, so a null type throws here, and any value outside
		// the four constants falls through every branch and the tap does nothing.
		if (fragment.mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_HIIT))
		{
			NV.o(fragment.getActivity(), SevenHIITActivity.class);
		}
		else if (fragment.mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_ABS))
		{
			NV.o(fragment.getActivity(), ABSExeActivity.class);
		}
		else if (fragment.mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_ASS))
		{
			NV.o(fragment.getActivity(), ASSExeActivity.class);
		}
		else if (fragment.mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_LEG))
		{
			NV.o(fragment.getActivity(), LegExeActivity.class);
		}
	}
}
