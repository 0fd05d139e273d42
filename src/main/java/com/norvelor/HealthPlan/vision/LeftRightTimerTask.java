/*
 * A per-second tick runs the left-right ball training. It counts down 2, 1, 0, then runs 72 ticks
 * in which the clock arc grows and the background wave plays on every tick. At tick 72 it stops
 * the timer and the wave, records completion and opens the result screen.
 */
package com.norvelor.HealthPlan.vision;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class LeftRightTimerTask implements Runnable {

	final VisionTrainLeftRightBallActivity activity;
	
	LeftRightTimerTask(VisionTrainLeftRightBallActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void run() {
		try{
			activity.mStateTime++;
			if(!activity.mState){
				activity.mGuide.setVisibility(View.VISIBLE);
				int iWaitTime = 3 - activity.mStateTime;
				activity.mTimeBack.setText(iWaitTime+"");
				// The guide stays visible after this point and is only hidden on the first
				// training tick.
				if(activity.mStateTime >= 3){
					activity.mState = true;
					activity.mStateTime = 0;
				}
			}else{
				activity.mGuide.setVisibility(View.INVISIBLE);
				activity.mClock.setDegreeFrom(-90);
				// The arc grows 5 degrees per tick, so tick 72 closes the circle: 72*5-90 = 270.
				activity.mClock.setDegreeTo(activity.mStateTime*5-90);
				activity.mClock.invalidate();
				// The return below skips the re-post, so no tick runs after completion is written
				// and the result screen is opened.
				if(activity.mStateTime >= 72){
					Message msg = new Message();
					activity.handlerStop.sendMessage(msg);
					activity.mState = false;
					activity.mBkg.stopWave();
					
					//write result
					CheckupDataManager.writeData(activity, "visionTrain5", "1");
					activity.finish();
					Intent intent = new Intent(activity,VisionTrainResultActivity.class);
					intent.putExtra("coin_num", 10);
					intent.putExtra("train_type", "vision");
					intent.putExtra("train_id", 5);
					intent.putExtra("train_name", activity.getString(R.string.cc_train_vision_left_right));
					activity.startActivity(intent);
					return;
				}else{
					// Called on every training tick from 1 to 71.
					activity.mBkg.playWave();
				}
			}
		}catch(Exception e){
			
		}
		// Execution also reaches this line after a swallowed exception, so a failing tick does not
		// stop the loop.
		activity.timehandler.postDelayed(this, 1000);
	}

}
