/*
 * Moves the eye exercise back by one title. For title IDs 2 to 4, it stops and releases the
 * current player and then plays the previous title. With ID 1 or any other value, the click does
 * nothing.
 */
package com.norvelor.HealthPlan.vision;

import android.view.View;
import android.view.View.OnClickListener;

class ExercisePreviousClickListener implements OnClickListener {

	final VisionTrainExericeActivity activity;
	
	ExercisePreviousClickListener(VisionTrainExericeActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.mTitleID == 2){
			activity.mediaPlayer.stop();
			activity.mediaPlayer.release();
			activity.playTitle1();
		}else if(activity.mTitleID == 3){
			activity.mediaPlayer.stop();
			activity.mediaPlayer.release();
			activity.playTitle2();
		}else if(activity.mTitleID == 4){
			activity.mediaPlayer.stop();
			activity.mediaPlayer.release();
			activity.playTitle3();
		}
	}

}
