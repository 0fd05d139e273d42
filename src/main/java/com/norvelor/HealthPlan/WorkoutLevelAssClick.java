/*
 * Click listener that sets the fragment's mLevelType to LEVEL_TYPE_ASS and then calls reloadData,
 * so the new type is in place before the reload.
 */
package com.norvelor.HealthPlan;

import android.view.View;

import com.norvelor.HealthPlan.workout.WorkoutLevelActivity;

class WorkoutLevelAssClick implements View.OnClickListener
{
	final WorkoutLevelFragment fragment;
	
	WorkoutLevelAssClick(final WorkoutLevelFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.mLevelType = WorkoutLevelActivity.LEVEL_TYPE_ASS;
		fragment.reloadData();
	}
}
