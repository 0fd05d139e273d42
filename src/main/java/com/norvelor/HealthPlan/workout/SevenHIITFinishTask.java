/*
 * Runs one second after the final level's play phase ends. It sends an empty message to
 * handlerStop and stores "1" under sevenMinitesTrain. It then finishes the workout screen and
 * opens VisionTrainResultActivity with coin_num 100, train type seven_fiit, train id 1 and the
 * HIIT title.
 */
package com.norvelor.HealthPlan.workout;

import android.content.Intent;
import android.os.Message;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthPlan.vision.VisionTrainResultActivity;

class SevenHIITFinishTask implements Runnable {
    final SevenHIITTimerTask holder;

    SevenHIITFinishTask(SevenHIITTimerTask who) {
        holder = who;
    }

	@Override
	public void run() {
		Message msg = new Message(); 
		// sendMessage only queues the message, so handlerStop processes it after this run returns.
		holder.activity.handlerStop.sendMessage(msg);
		CheckupDataManager.writeData(holder.activity, "sevenMinitesTrain", "1");
		// finish only schedules the close, so the same activity can still start the result screen
		// on the next lines.
		holder.activity.finish();
		Intent intent = new Intent(holder.activity, VisionTrainResultActivity.class);
		intent.putExtra("coin_num", 100);
		intent.putExtra("train_type", "seven_fiit");
		intent.putExtra("train_id", 1);
		intent.putExtra("train_name", holder.activity.getString(R.string.hiit_workout));
		holder.activity.startActivity(intent);
	}
};
