/*
 * Runs one tick of the blind-move drill and reposts itself on the activity's timehandler every 2
 * seconds. While mState is false, it shows a countdown in mTimeBack. After that it sets mState,
 * and each later tick widens the arc clock and shows a new direction arrow with its sound. After
 * 30 such ticks it sends the stop message, records completion under "visionTrain3" and opens the
 * result screen. All progress is kept in the activity's mState, mStateTime and curDirection
 * fields, which this runnable reads and writes directly.
 */
package com.norvelor.HealthPlan.vision;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

import java.util.Random;

class BlindMoveTimer implements Runnable{
    final VisionTrainBlindMoveActivity activity;
    BlindMoveTimer(VisionTrainBlindMoveActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
    	try{
    		if( !activity.mState ){
    			activity.mGuide.setVisibility(View.VISIBLE);
    			// Countdown trace: mStateTime 0, 1, 2, 3 shows 3, 2, 1, 0. The fifth tick sees 4,
    			// starts training and resets the counter.
    			if( activity.mStateTime > 3 ){
    				activity.mState = true;
    				activity.mStateTime = 0;
    				activity.mGuide.setVisibility(View.INVISIBLE);
    			}
    			else{
    				int  ttime = 3 - activity.mStateTime;
    				activity.mTimeBack.setText(""+ttime);
    				activity.mStateTime++;
    			}
    		}
    		else{
    			activity.mStateTime++;
    			
    			activity.mClock.setDegreeFrom(-90);
    			// Each tick adds 12 degrees from the top (-90). At mStateTime 30 the arc spans 360
    			// degrees, a full circle after about 60 seconds of 2-second ticks.
    			activity.mClock.setDegreeTo(activity.mStateTime *12-90);
    			activity.mClock.invalidate();
    			
    			// The return below skips the repost at the end of run, so this finishing tick
    			// schedules no further tick.
    			if( activity.mStateTime >=30 ){
    				Message msg = new Message();
					activity.handlerStop.sendMessage(msg);
    				activity.mState =  false;
    				CheckupDataManager.writeData(activity, "visionTrain3", "1");
					activity.finish();
					
					Intent intent = new Intent(activity,
							VisionTrainResultActivity.class);
					intent.putExtra("coin_num", 10);
					intent.putExtra("train_type", "vision");
					intent.putExtra("train_id", 3);
					intent.putExtra("train_name", activity.getString(R.string.cc_train_vision_blind_move));
					activity.startActivity(intent);

    				return;
    			}

    			// The value is drawn again until it differs from curDirection, so the same arrow
    			// never appears twice in a row. Values 0 to 3 pair with the left, right, down and
    			// up images and with sound IDs 1 to 4.
    			int  tdirection = 1;
    			Random ranm = new Random(System.currentTimeMillis());
    			tdirection = ranm.nextInt(4);
    			while( tdirection == activity.curDirection ){
    				tdirection = ranm.nextInt(4);
    			}
    			activity.curDirection = tdirection;
    			
    			if( tdirection == 0){
    				activity.mBall.setImageResource(R.drawable.blind_move_left);
    				activity.soundPool.play(1, 1.0f, 1.0f, 0, 0, 1.0f);
    			}
    			else if( tdirection == 1){
    				activity.mBall.setImageResource(R.drawable.blind_move_right);
    				activity.soundPool.play(2, 1.0f, 1.0f, 0, 0, 1.0f);
    			}
    			else if( tdirection == 2){
    				activity.mBall.setImageResource(R.drawable.blind_move_down);
    				activity.soundPool.play(3, 1.0f, 1.0f, 0, 0, 1.0f);
    			}
    			else if( tdirection == 3){
    				activity.mBall.setImageResource(R.drawable.blind_move_up);
    				activity.soundPool.play(4, 1.0f, 1.0f, 0, 0, 1.0f);
    			}
	    		activity.mBall.startAnimation(activity.mAnimationShow);
    		}
    		
    	}
    	catch( Exception e ){
    		
    	}
    	// Any exception inside the tick is caught and ignored, and the next tick is still posted,
    	// so a failing step does not stop the timer.
    	activity.timehandler.postDelayed(this, 2000);
    }
}
