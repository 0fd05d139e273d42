/*
 * Click listener that builds an explicit Intent from the WorkoutLevelFragment's activity to
 * VisionTrainUpDownBallActivity and starts it through the fragment, so each tap opens that screen.
 */
package com.norvelor.HealthPlan;

import android.content.Intent;
import android.view.View;

import com.norvelor.HealthPlan.vision.VisionTrainUpDownBallActivity;

class WorkoutLevelUpDownBallClick implements View.OnClickListener
{
	final WorkoutLevelFragment fragment;
	
	WorkoutLevelUpDownBallClick(final WorkoutLevelFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(fragment.getActivity(), VisionTrainUpDownBallActivity.class);
		fragment.startActivity(intent);
	}
}
