/*
 * Runs one second after the final six-pack level finishes playing. It sends handlerStop an empty
 * message, stores "1" under sixPackTrain and finishes the exercise screen. It then opens
 * VisionTrainResultActivity with coin_num 100, train type six_pack, train id 1 and the six-pack
 * title.
 */
package com.norvelor.HealthPlan.workout;

import android.content.Intent;
import android.os.Message;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthPlan.vision.VisionTrainResultActivity;

class SixPackFinishTask implements Runnable {
    final SixPackTimerTask holder;

    SixPackFinishTask(SixPackTimerTask who) {
        holder = who;
    }

	@Override
	public void run() {
		Message msg = new Message(); 
		// The message is only queued here, so handlerStop processes it after this run completes.
		holder.activity.handlerStop.sendMessage(msg);
		CheckupDataManager.writeData(holder.activity, "sixPackTrain", "1");
		// finish does not tear the activity down at once, so it can still serve as the context for
		// the intent and startActivity below.
		holder.activity.finish();
		Intent intent = new Intent(holder.activity, VisionTrainResultActivity.class);
		intent.putExtra("coin_num", 100);
		intent.putExtra("train_type", "six_pack");
		intent.putExtra("train_id", 1);
		intent.putExtra("train_name", holder.activity.getString(R.string.cc_train_workout_sixpack));
		holder.activity.startActivity(intent);
	}
};
