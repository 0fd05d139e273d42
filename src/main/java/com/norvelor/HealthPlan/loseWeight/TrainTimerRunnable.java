/*
 * Ticks once a second for the workout activity: first a three-second countdown, then the arc clock
 * advancing with the clip.
 */
package com.norvelor.HealthPlan.loseWeight;

import android.view.View;

class TrainTimerRunnable implements Runnable
{
final LoseWeightTrainExericeActivity activity;
	
	TrainTimerRunnable (LoseWeightTrainExericeActivity activity){
		this.activity=activity;
	}

    @Override
    public void run() {
    	try{ 
    		activity.mStateTime++;
    		
    		if(!activity.mState){
    			// Shows 2, 1 and 0 on ticks one to three.
    			int back = 3-activity.mStateTime;
    			activity.mTimeBack.setText(back + "");
    			if(activity.mStateTime>=3){
    				activity.mState = true;
    				activity.mStateTime = 0;
    				activity.mTimeBack.setVisibility(View.INVISIBLE);
    				activity.playContent();
    			}
    		}else{
    			activity.mNumber++;
    			activity.mClock.setDegreeFrom(-90);
    			// Integer arithmetic: at mNumber 10, 3600/29 is 124, giving 34; at 29, it reaches
    			// 270, a full circle.
    			activity.mClock.setDegreeTo(activity.mNumber * 360 / activity.getSndLenth() - 90);
    			activity.mClock.invalidate();
    		}				
		}catch(Exception e){}
    	// Reposts even after an exception, so only StopHandler ends the loop.
    	activity.timehandler.postDelayed(this, 1000);
    }
}
