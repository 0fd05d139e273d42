/*
 * Handles the message from stopExe by removing the pending timer runnable, which ends the
 * self-reposting tick loop until startExe posts it again.
 */
package com.norvelor.HealthPlan.loseWeight;

import android.os.Handler;
import android.os.Message;

class StopHandler extends Handler
{
final LoseWeightTrainExericeActivity activity;
	
	StopHandler (LoseWeightTrainExericeActivity activity){
		this.activity=activity;
	}
	 public void handleMessage(Message msg) {
	        super.handleMessage(msg);
	        activity.timehandler.removeCallbacks(activity.timeunnable);
	   }
}
