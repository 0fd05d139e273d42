/*
 * Picks what follows the result screen from its mTrainType and mTrainID. Vision trainings 1 to 9
 * each start the next vision training's screen, weight and fast act only for id 1, and the workout
 * types pass screens to NV.o in a loop. Each branch that navigates also finishes the result
 * screen.
 */
package com.norvelor.HealthPlan.vision;

import android.content.Intent;
import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.loseWeight.LoseWeightTrainExericeActivity;
import com.norvelor.HealthPlan.workout.ABSExeActivity;
import com.norvelor.HealthPlan.workout.ASSExeActivity;
import com.norvelor.HealthPlan.workout.LegExeActivity;
import com.norvelor.HealthPlan.workout.SevenHIITActivity;

class TrainRouteClickListener implements View.OnClickListener
{

	private final VisionTrainResultActivity activity;

	TrainRouteClickListener(VisionTrainResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// A null or unknown train type fails every comparison and reaches the last else, which
		// uses SevenHIITActivity.
		if ("vision".equals(activity.mTrainType))
		{
			// Vision ids outside 1 to 9 match no branch, so the click does nothing and the result
			// screen stays open.
			if (activity.mTrainID == 1)
			{
				// Vision branches finish before starting the next screen, while the other branches
				// start first and finish afterward.
				activity.finish();
				Intent intent = new Intent(activity, VisionTrainCloseTwoEyeActivity.class);
				activity.startActivity(intent);
			} else if (activity.mTrainID == 2)
			{
				activity.finish();
				Intent intent = new Intent(activity, VisionTrainBlindMoveActivity.class);
				activity.startActivity(intent);
			} else if (activity.mTrainID == 3)
			{
				activity.finish();
				Intent intent = new Intent(activity, VisionTrainRandomBallActivity.class);
				activity.startActivity(intent);
			} else if (activity.mTrainID == 4)
			{
				// The random-ball training reports train_id 4, so it is followed by the left-right
				// ball screen here.
				activity.finish();
				Intent intent = new Intent(activity, VisionTrainLeftRightBallActivity.class);
				activity.startActivity(intent);
			} else if (activity.mTrainID == 5)
			{
				activity.finish();
				Intent intent = new Intent(activity, VisionTrainUpDownBallActivity.class);
				activity.startActivity(intent);
			} else if (activity.mTrainID == 6)
			{
				activity.finish();
				Intent intent = new Intent(activity, VisionTrainFocusActivity.class);
				activity.startActivity(intent);
			} else if (activity.mTrainID == 7)
			{
				activity.finish();
				Intent intent = new Intent(activity, VisionTrainZayanActivity.class);
				activity.startActivity(intent);
			} else if (activity.mTrainID == 8)
			{
				activity.finish();
				Intent intent = new Intent(activity, VisionTrainTwoObjectActivity.class);
				activity.startActivity(intent);
			} else if (activity.mTrainID == 9)
			{
				activity.finish();
				Intent intent = new Intent(activity, VisionTrainExericeActivity.class);
				activity.startActivity(intent);
			}
		} else if ("weight".equals(activity.mTrainType))
		{
			// Other weight ids, and likewise other fast ids, fall through with no action.
			if (activity.mTrainID == 1)
			{
				Intent intent = new Intent(activity, LoseWeightTrainExericeActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
		} else if ("fast".equals(activity.mTrainType))
		{
			if (activity.mTrainID == 1)
			{
				Intent intent = new Intent(activity, VisionTrainFocusActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
		} else if ("six_pack".equals(activity.mTrainType))
		{
			// The workout types loop: six_pack leads to SevenHIITActivity, seven_fiit to
			// LegExeActivity, leg_workout to ABSExeActivity, abs_workout to ASSExeActivity, and
			// ass_workout back to SevenHIITActivity.
			NV.o(activity, SevenHIITActivity.class);
			activity.finish();
		} else if ("seven_fiit".equals(activity.mTrainType))
		{
			NV.o(activity, LegExeActivity.class);
			activity.finish();
		} else if ("leg_workout".equals(activity.mTrainType))
		{
			NV.o(activity, ABSExeActivity.class);
			activity.finish();
		} else if ("abs_workout".equals(activity.mTrainType))
		{
			NV.o(activity, ASSExeActivity.class);
			activity.finish();
		} else if ("ass_workout".equals(activity.mTrainType))
		{
			NV.o(activity, SevenHIITActivity.class);
			activity.finish();
		} else
		{
			NV.o(activity, SevenHIITActivity.class);
			activity.finish();
		}
	}
}
