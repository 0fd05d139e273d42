/*
 * Finishing step of the abs workout, reached through its AbsTickTask holder. It stops the tick
 * through handlerStop, stores "1" under workoutABSTrain, closes the exercise screen and opens
 * VisionTrainResultActivity with a fixed reward. It must run on the thread that owns the activity,
 * since it calls finish and startActivity.
 */
package com.norvelor.HealthPlan.workout;

import android.content.Intent;
import android.os.Message;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthPlan.vision.VisionTrainResultActivity;

class AbsExeTimerTask implements Runnable {
    final AbsTickTask holder;

    AbsExeTimerTask(AbsTickTask who) {
        holder = who;
    }

	@Override
	public void run() {
		Message msg = new Message(); 
		// Stops the timer loop first so no tick runs against the activity after finish.
		holder.activity.handlerStop.sendMessage(msg);
		// Records the abs training as done.
		CheckupDataManager.writeData(holder.activity, "workoutABSTrain", "1");
		holder.activity.finish();
		Intent intent = new Intent(holder.activity, VisionTrainResultActivity.class);
		// The extras are constants: 100 coins and train id 1, however many levels were done.
		intent.putExtra("coin_num", 100);
		intent.putExtra("train_type", "abs_workout");
		intent.putExtra("train_id", 1);
		intent.putExtra("train_name", holder.activity.getString(R.string.abs_workout));
		// The result screen starts from an already finishing activity; finish only takes effect
		// after this callback returns.
		holder.activity.startActivity(intent);
	}
};
