/*
 * Reacts to a new cover-flow selection on the six-pack screen by making the selected card the
 * current level and resetting that level's state fields.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.norvelor.HealthCheck.R;

class LevelSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final SixPackExeActivity activity;

	LevelSelectedListener(SixPackExeActivity activity){
		this.activity = activity;
	}


	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
	    long id) {
	    // Finds the selected card's image by the flash_id that CoverFlowItemView assigns to it.
	    activity.mCurrentFlashView = (ImageView)view.findViewById(R.id.flash_id);
	    
	    activity.mCurrentLevel = pos;
	    activity.mState = false;
	    activity.mStateTime = 0;
	    // The title shows a 1-based position over the length of mPlayTimeLenth, so pos 2 with six
	    // entries reads 3/6.
	    int n = activity.mCurrentLevel + 1;
	    activity.setTitle(activity.getString(R.string.cc_train_workout_sixpack) + " - " + n + "/" + activity.mPlayTimeLenth.length);
	    // Called last, once the level and state fields already hold the new values.
	    activity.setGuideContent();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	
	
	
}
