/*
 * A per-second tick runs a countdown that shows 2, 1, 0 and then starts title 1. After that, each
 * tick grows the clock arc by the elapsed share of the current sound length.
 */
package com.norvelor.HealthPlan.vision;

import android.view.View;

class ExerciseTimerTask implements Runnable {

	final VisionTrainExericeActivity activity;
	
	ExerciseTimerTask(VisionTrainExericeActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void run() {
		try{
			activity.mStateTime ++;
			if(!activity.mState){
				activity.mGuide.setVisibility(View.VISIBLE);
				int iWaitTime = 3 - activity.mStateTime;
				activity.mTimeBack.setText("" + iWaitTime);
				if(activity.mStateTime >= 3){
					activity.mState = true;
					activity.mStateTime = 0;
					activity.mGuide.setVisibility(View.INVISIBLE);
					activity.playTitle1();
				}
			}else{
				activity.mNumber++;
				activity.mClock.setDegreeFrom(-90);
				// Uses integer arithmetic: with a length of 60, tick 15 gives 15*360/60-90 = 0. A
				// zero length throws an exception, which the catch swallows.
				activity.mClock.setDegreeTo(activity.mNumber*360/activity.getSndLenth()-90);
				activity.mClock.invalidate();
			}
		}catch(Exception e){
			
		}
		activity.timehandler.postDelayed(this, 1000);  
	}
	
}
