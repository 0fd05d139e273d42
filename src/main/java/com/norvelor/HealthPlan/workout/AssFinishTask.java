/*
 * Finishing step of the butt workout, scheduled by ABSTimerTask one second after the last play
 * phase ends. It stops the tick through handlerStop, stores "1" under workoutASSTrain, closes
 * ASSExeActivity and opens VisionTrainResultActivity with the same fixed extras as the abs
 * version.
 */
package com.norvelor.HealthPlan.workout;

import android.content.Intent;
import android.os.Message;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthPlan.vision.VisionTrainResultActivity;

class AssFinishTask implements Runnable{
    final ABSTimerTask tickTask;

    AssFinishTask(ABSTimerTask tickTask) {
        this.tickTask = tickTask;
    }

    @Override
    public void run() {
        Message message = new Message();
        // The stop message is only queued here, but ABSTimerTask has already returned without
        // re-posting before scheduling this task.
        tickTask.activity.handlerStop.sendMessage(message);
        CheckupDataManager.writeData(tickTask.activity, "workoutASSTrain", "1");
        tickTask.activity.finish();
        // The extras are fixed: 100 coins, train id 1, type ass_workout, and the localized butt
        // workout title as the name.
        tickTask.activity.startActivity(new Intent(tickTask.activity, VisionTrainResultActivity.class)
                .putExtra("coin_num", 100)
                .putExtra("train_type", "ass_workout")
                .putExtra("train_id", 1)
                .putExtra("train_name", tickTask.activity.getString(R.string.ass_workout)));
    }
}
