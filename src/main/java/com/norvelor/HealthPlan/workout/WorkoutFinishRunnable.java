/*
 * Ends a completed workout day and is scheduled once, after the last exercise's play phase. It
 * sends an empty message to handlerStop, saves the next day number as progress for the current
 * level and finishes the workout screen. It then records completion under a key chosen by level
 * type and starts VisionTrainResultActivity with fixed coin and train IDs.
 */
package com.norvelor.HealthPlan.workout;

import android.content.Intent;
import android.os.Message;

import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthPlan.vision.VisionTrainResultActivity;

class WorkoutFinishRunnable implements Runnable {

    final WorkoutTickRunnable tickTask;

    WorkoutFinishRunnable(WorkoutTickRunnable task) {
        this.tickTask = task;
    }

    @Override
    public void run() {
        Message msg = new Message();
        tickTask.activity.handlerStop.sendMessage(msg);

        // Progress is stored as day ID plus one under "<level type>_<level>", e.g. level 2 after
        // day 4 stores 5 under "<type>_2".
        int currLevel = tickTask.activity.getLevel();
        PreferenceUtils.set(tickTask.activity.getApplicationContext(),
                tickTask.activity.mLevelType + "_" + currLevel, tickTask.activity.mDayId + 1);
        // finish() only marks the activity to close, so it can still launch the result screen
        // below.
        tickTask.activity.finish();

        Intent intent = new Intent(tickTask.activity, VisionTrainResultActivity.class);
        intent.putExtra("coin_num", 100);
        intent.putExtra("train_id", 1);

        // Defaults match the HIIT case, so an unknown level type is reported as HIIT.
        String type = "seven_fiit";
        String train_key = "sevenMinitesTrain";
        if (tickTask.activity.mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_HIIT)) {
            type = "seven_fiit";
            train_key = "sevenMinitesTrain";
        } else if (tickTask.activity.mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_ABS)) {
            type = "abs_workout";
            train_key = "workoutABSTrain";
        } else if (tickTask.activity.mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_ASS)) {
            type = "ass_workout";
            train_key = "workoutASSTrain";
        } else if (tickTask.activity.mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_LEG)) {
            type = "leg_workout";
            train_key = "workoutLegTrain";
        }

        CheckupDataManager.writeData(tickTask.activity, train_key, "1");

        intent.putExtra("train_type", type);
        intent.putExtra("train_name", tickTask.activity.mDayTtile);
        tickTask.activity.startActivity(intent);
    }
}
