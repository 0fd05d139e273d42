/*
 * Ends the quick workout after the last level's play time runs out: it sends an empty message to
 * handlerStop, records completion by writing "1" under fastTrain, closes the exercise screen and
 * opens VisionTrainResultActivity with 100 coins, type fast, id 1 and the quick-workout title.
 */
package com.norvelor.HealthPlan.workout;

import android.content.Intent;
import android.os.Message;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthPlan.vision.VisionTrainResultActivity;

class FastFinishTask implements Runnable {
    final FastTickTask tickTask;

    FastFinishTask(FastTickTask tickTask) {
        this.tickTask = tickTask;
    }

    @Override
    public void run() {
        Message message = new Message();
        tickTask.activity.handlerStop.sendMessage(message);
        CheckupDataManager.writeData(tickTask.activity, "fastTrain","1");
        tickTask.activity.finish();
        tickTask.activity.startActivity(new Intent(tickTask.activity, VisionTrainResultActivity.class)
                .putExtra("coin_num", 100)
                .putExtra("train_type", "fast")
                .putExtra("train_id", 1)
                .putExtra("train_name", tickTask.activity.getString(R.string.cc_train_workout_quick)));
    }
}
