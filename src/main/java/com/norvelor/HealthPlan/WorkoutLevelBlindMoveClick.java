/*
 * Click listener that builds an explicit Intent from the WorkoutLevelFragment's activity to
 * VisionTrainBlindMoveActivity and starts it through the fragment, so each tap opens that screen.
 */
package com.norvelor.HealthPlan;

import android.content.Intent;
import android.view.View;

import com.norvelor.HealthPlan.vision.VisionTrainBlindMoveActivity;

class WorkoutLevelBlindMoveClick implements View.OnClickListener
{
	final WorkoutLevelFragment fragment;
	
	WorkoutLevelBlindMoveClick(final WorkoutLevelFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(fragment.getActivity(), VisionTrainBlindMoveActivity.class);
		fragment.startActivity(intent);
	}
}
