/*
 * Advances the four-part eye exercise when a title's audio ends. It releases the player, calls
 * stopExe, resets the tick count, sets the clock arc to show the finished quarters, and swaps the
 * ball image before playing the next title. After title 4, it records completion and closes this
 * screen in favour of the result screen.
 */
package com.norvelor.HealthPlan.vision;

import android.content.Intent;
import android.media.MediaPlayer;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class ExerciseTitleCompletionListener implements MediaPlayer.OnCompletionListener {

	final VisionTrainExericeActivity activity;
	
	ExerciseTitleCompletionListener(VisionTrainExericeActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.mediaPlayer.release();
        activity.mediaPlayer = null;
        activity.stopExe();
        // Resetting mNumber makes the arc for the next title start from zero in the exercise tick.
        activity.mNumber = 0;
        if(activity.mTitleID == 1){
    		// The arc end marks progress in quarters: 0 after title 1 covers 90 degrees from -90,
    		// 90 covers 180, 180 covers 270, and 270 after title 4 closes the circle.
    		activity.mClock.setDegreeFrom(-90);
    		activity.mClock.setDegreeTo(0);
    		activity.mClock.invalidate();
    		activity.mBall.setImageResource(R.drawable.zayan_ex2);
    		activity.playTitle2();
    	}else if(activity.mTitleID == 2){
    		activity.mClock.setDegreeFrom(-90);
    		activity.mClock.setDegreeTo(90);
    		activity.mClock.invalidate();
    		activity.mBall.setImageResource(R.drawable.zayan_ex3);
    		activity.playTitle3();
    	}else if(activity.mTitleID == 3){
    		activity.mClock.setDegreeFrom(-90);
    		activity.mClock.setDegreeTo(180);
    		activity.mClock.invalidate();
    		activity.mBall.setImageResource(R.drawable.zayan_ex4);
    		activity.playTitle4();
    	}else if(activity.mTitleID == 4){
    		activity.mClock.setDegreeFrom(-90);
    		activity.mClock.setDegreeTo(270);
    		activity.mClock.invalidate();
    		
    		// Marks the exercise done under the key visionTrain1 and opens the result screen with
    		// 20 coins, type vision and train id 1.
    		CheckupDataManager.writeData(activity, "visionTrain1", "1");
    		activity.finish();
    		Intent intent = new Intent(activity,VisionTrainResultActivity.class);
    		intent.putExtra("coin_num", 20);
    		intent.putExtra("train_type", "vision");
    		intent.putExtra("train_id", 1);
    		intent.putExtra("train_name", activity.getString(R.string.cc_train_vision_yanbaojiancao));
    		activity.startActivity(intent);
    	}
	}

}
