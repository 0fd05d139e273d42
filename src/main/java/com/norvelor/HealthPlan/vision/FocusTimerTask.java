/*
 * A per-second tick runs the circle-focus training. It first counts down 2, 1, 0 with the guide
 * shown, then runs 90 ticks that grow the clock arc and refresh the ball animation every five
 * ticks. At the end it stops the timer, records completion and opens the result screen.
 */
package com.norvelor.HealthPlan.vision;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class FocusTimerTask implements Runnable {

	final VisionTrainFocusActivity activity;
	
	FocusTimerTask(VisionTrainFocusActivity _activity) {
		activity	= _activity;
	}
	
	@Override
	public void run() {
		try{
			activity.mStateTime ++;
			if(!activity.mState){
				activity.mGuide.setVisibility(View.VISIBLE);
				int iWaitTime = 3 - activity.mStateTime;
				activity.mTimeBack.setText(iWaitTime+"");
				if(activity.mStateTime >= 3){
					activity.mState = true;
					activity.mStateTime = 0;
				}
			}else{
				// The guide is hidden here, on the first training tick, not on the tick where the
				// countdown ends.
				activity.mGuide.setVisibility(View.INVISIBLE);
				activity.mClock.setDegreeFrom(-90);
				// The arc grows 4 degrees per tick, so tick 90 closes the circle: 90*4-90 = 270.
				activity.mClock.setDegreeTo(activity.mStateTime*4-90);
				activity.mClock.invalidate();
				// Integer division makes this true from tick 90, the same as mStateTime >= 90; the
				// return below skips the re-post.
				if(activity.mStateTime/5 >= 18){
					Message msg = new Message();
					activity.handlerStop.sendMessage(msg);
					activity.mState = false;
					//write result
					CheckupDataManager.writeData(activity, "visionTrain7",  "1");
					activity.finish();
					Intent intent = new Intent(activity,VisionTrainResultActivity.class);
					intent.putExtra("coin_num", 10);
					intent.putExtra("train_type", "vision");
					intent.putExtra("train_id", 7);
					intent.putExtra("train_name", activity.getString(R.string.cc_train_vision_circle_focus));
					activity.startActivity(intent);
					return;
				}else{
					// This fires on ticks 1, 6, 11 … 86, which is once every five ticks and 18
					// times in all before tick 90.
					if(activity.mStateTime%5 == 1){
						activity.updateAnimation();
					}
				}
			}
		}catch(Exception e){
			
		}
		activity.timehandler.postDelayed(this, 1000);
	} 
}
