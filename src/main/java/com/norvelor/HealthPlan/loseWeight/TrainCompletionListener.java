/*
 * Reacts to the end of each narration clip. For steps 1 to 9, it resets the clock and starts the
 * next step; after step 10, it fills the clock, records completion and opens the result screen.
 */
package com.norvelor.HealthPlan.loseWeight;

import android.content.Intent;
import android.media.MediaPlayer;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthPlan.vision.VisionTrainResultActivity;

class TrainCompletionListener implements android.media.MediaPlayer.OnCompletionListener
{
final LoseWeightTrainExericeActivity activity;

	TrainCompletionListener (LoseWeightTrainExericeActivity activity ){
		this.activity=activity;
		
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.mediaPlayer.release();
		activity. mediaPlayer=null;
		
		// The guard also excludes 0 and values above 10, which fall through both branches and do
		// nothing.
		if(activity.mTitleID<10 &&activity.mTitleID>0){
			activity.mClock.setDegreeFrom(-90);
			activity.mClock.setDegreeTo(-89);
			activity.mClock.invalidate();
			
			activity.mTitleID++;
			activity.updateStepInfo();
			activity.playContent();
		}
		else if(activity.mTitleID==10){
			activity.mClock.setDegreeFrom(-90);
			// -90 to 270 spans the full 360 degrees.
			activity.mClock.setDegreeTo(270);
			activity.mClock.invalidate();
			
			int coin_num = 50;
			// Stores the finished flag under the key weightTrain1 before leaving the screen.
			CheckupDataManager.writeData(activity, "weightTrain1", "1");
			activity.finish();
			
			Intent intent = new Intent();
			intent.setClass(activity, VisionTrainResultActivity.class);
			intent.putExtra("coin_num", coin_num);
			intent.putExtra("train_type", "weight");
			intent.putExtra("train_id", 1);
			intent.putExtra("train_name", activity.getString(R.string.cc_train_weight_kuaisujianfei));
			activity.startActivity(intent);
		}
		
	}
	

}
