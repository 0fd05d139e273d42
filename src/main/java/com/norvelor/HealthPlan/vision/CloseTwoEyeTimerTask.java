/*
 * A per-second tick drives the close-two-eyes training. It first runs a countdown with the guide
 * shown, then a 60-tick session that advances a clock arc and schedules ball shows. The show, hide
 * and reset tasks chain through the shared mbActioning flag, so a new show is scheduled only while
 * that flag is clear. At 60 ticks it stops the timer, records completion and opens the result
 * screen.
 */
package com.norvelor.HealthPlan.vision;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

import java.util.Random;

class CloseTwoEyeTimerTask implements Runnable {
	
	final VisionTrainCloseTwoEyeActivity activity;
	
	CloseTwoEyeTimerTask(VisionTrainCloseTwoEyeActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void run() {
		try{
			if(!activity.mState){
				activity.mGuide.setVisibility(View.VISIBLE);
				activity.mBallCover.setVisibility(View.INVISIBLE);
				// Starting from 0, the countdown shows 3, 2, 1, 0, and training starts only on the
				// tick after mStateTime exceeds 3, so the countdown lasts five ticks.
				if(activity.mStateTime > 3){
					activity.mState = true;
					activity.mStateTime = 0;
					activity.mGuide.setVisibility(View.INVISIBLE);
				}else{
					int iWaitTime = 3 - activity.mStateTime;
					activity.mTimeBack.setText(iWaitTime+"");
					activity.mStateTime++;
				}
			}else{
				activity.mStateTime++;
				activity.mClock.setDegreeFrom(-90);
				// Each tick adds 6 degrees from the top at -90, so 60 ticks sweep a full 360; at
				// tick 15 the arc ends at 0.
				activity.mClock.setDegreeTo(activity.mStateTime*6-90);
				activity.mClock.invalidate();
				// The return below skips the re-post at the end, which ends the tick loop after
				// completion is written and the result screen is opened.
				if(activity.mStateTime >= 60){
					Message msg = new Message();
					activity.handlerStop.sendMessage(msg);
					activity.mState = false;
					
					CheckupDataManager.writeData(activity, "visionTrain2", "1");
					activity.finish();
					Intent intent = new Intent(activity,VisionTrainResultActivity.class);
					intent.putExtra("coin_num", 10);
					intent.putExtra("train_type", "vision");
					intent.putExtra("train_id", 2);
					intent.putExtra("train_name", activity.getString(R.string.cc_train_vision_close_two_eye));
					activity.startActivity(intent);
					return;
				}else{
					// A show is scheduled only when none is in progress and before tick 59; the
					// delay is 300..1299 ms.
					if(!activity.mbActioning && activity.mStateTime < 59){
						Random rand= new Random(System.currentTimeMillis());
				        int oneindex = rand.nextInt(1000) + 300;
				        new Handler().postDelayed(new CloseTwoEyeShowBallTask(this), oneindex);
				        activity.mbActioning = true;
					}
				}
			}
		}catch(Exception ex){
			
		}
		// Execution also reaches this line after a swallowed exception, so a failing tick still
		// keeps the loop running.
		activity.timehandler.postDelayed(this, 1000);
	} 
}
