/*
 * Click listener that builds an explicit Intent from the WorkoutLevelFragment's activity to
 * VisionTrainRandomBallActivity and starts it through the fragment, so each tap opens that screen.
 */
package com.norvelor.HealthPlan;

import android.content.Intent;
import android.view.View;

import com.norvelor.HealthPlan.vision.VisionTrainRandomBallActivity;

class WorkoutLevelRandomBallClick implements View.OnClickListener
{
	final WorkoutLevelFragment fragment;
	
	WorkoutLevelRandomBallClick(final WorkoutLevelFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(fragment.getActivity(), VisionTrainRandomBallActivity.class);
		fragment.startActivity(intent);
	}
}
