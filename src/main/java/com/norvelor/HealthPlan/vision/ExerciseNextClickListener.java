/*
 * Moves the eye exercise forward by one title. For title IDs 1 to 3, it stops and releases the
 * current player and then plays the next title. With ID 4 or any other value, the click does
 * nothing.
 */
package com.norvelor.HealthPlan.vision;

import android.view.View;
import android.view.View.OnClickListener;

class ExerciseNextClickListener implements OnClickListener {

	final VisionTrainExericeActivity activity;
	
	ExerciseNextClickListener(VisionTrainExericeActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.mTitleID == 1){
			activity.mediaPlayer.stop();
			activity.mediaPlayer.release();
			activity.playTitle2();
		}else if(activity.mTitleID == 2){
			activity.mediaPlayer.stop();
			activity.mediaPlayer.release();
			activity.playTitle3();
		}else if(activity.mTitleID == 3){
			activity.mediaPlayer.stop();
			activity.mediaPlayer.release();
			activity.playTitle4();
		}
	}

}
