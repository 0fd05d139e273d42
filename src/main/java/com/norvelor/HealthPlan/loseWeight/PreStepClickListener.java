/*
 * Moves the workout back one step on a tap: it stops and releases the current clip, then updates
 * the step and plays again; it does nothing at step 1.
 */
package com.norvelor.HealthPlan.loseWeight;

import android.view.View;

class PreStepClickListener implements View.OnClickListener
{
final LoseWeightTrainExericeActivity activity;
	
	PreStepClickListener (LoseWeightTrainExericeActivity activity){
		this.activity=activity;
		}

    @Override
    public void onClick(View v) {
		if(activity.mTitleID>1){
			if(activity.mediaPlayer!=null){
				activity.mediaPlayer.stop();
				activity.mediaPlayer.release();
			}
			activity.mTitleID--;
			activity.updateStepInfo();
			activity.playContent();
		}
	}
}
