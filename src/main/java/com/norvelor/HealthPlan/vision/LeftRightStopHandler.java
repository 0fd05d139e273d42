/*
 * Stops the left-right ball drill's repeating timer: on any message, whatever its content, it
 * removes pending posts of the activity's timeunnable from timehandler.
 */
package com.norvelor.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

class LeftRightStopHandler extends Handler{
    final VisionTrainLeftRightBallActivity activity;
    LeftRightStopHandler(VisionTrainLeftRightBallActivity activity){
        this.activity = activity;
    }
	@Override
	public void handleMessage(Message msg) {   
		super.handleMessage(msg);
		activity.timehandler.removeCallbacks(activity.timeunnable);

	} 

}
