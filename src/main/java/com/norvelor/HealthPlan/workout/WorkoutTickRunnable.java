/*
 * One tick of the workout timer, reposting itself on timehandler every 1000 ms. Each tick advances
 * the animation frame and the phase clock, moves from the ready phase to play and from play to the
 * next card, and redraws countdowns, arc and beeps. After the last card it schedules
 * WorkoutFinishRunnable and stops.
 */
package com.norvelor.HealthPlan.workout;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

/**
 * 每秒刷新定时任务，包括动画、计时器
 */
class WorkoutTickRunnable implements Runnable {

    final WorkoutDayActivity activity;

    WorkoutTickRunnable(WorkoutDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // With no valid card selected both masks are hidden, but the loop keeps reposting.
            if (activity.mCurrentLevel < 0 || activity.mCurrentLevel > activity.mArrayList.size() - 1) {
                activity.mMaskReady.setVisibility(View.GONE);
                activity.mMaskPlay.setVisibility(View.GONE);
            } else {

                activity.mTimeIdx += 1;
                if (activity.mTimeIdx >= 10000)
                {
                    activity.mTimeIdx = 0;
                }

                if (activity.mCurrentFlashView != null)
                {
                    // E.g. with 4 frames for the action, mTimeIdx 10 shows frame 2.
                    int idx = activity.mTimeIdx % WorkoutConstants.mImgs[activity.mCurrentActionID].length;
                    activity.mCurrentFlashView.setImageResource(WorkoutConstants.mImgs[activity.mCurrentActionID][idx]);
                    activity.mCurrentFlashView.invalidate();// 该方法会强制执行Veiw类的onDraw()
                }

                activity.mStateTime += 1;

                if (!activity.mState) {
                    // With a 10 s ready phase the switch happens when mStateTime reaches 11, so
                    // the display counts 9 down to 0 first.
                    if (activity.mStateTime > activity.mPauseTimeLenth[activity.mCurrentLevel]) {
                        activity.mState = true;
                        activity.mStateTime = 0;
                    }
                } else {
                    if (activity.mStateTime > activity.mPlayTimeLenth[activity.mCurrentLevel]) {
                        if (activity.mCurrentLevel == activity.mArrayList.size() - 1) {
                            Handler mHandler = new Handler();
                            // Returning here skips the repost at the end, so the tick loop ends on
                            // the last card.
                            mHandler.postDelayed(new WorkoutFinishRunnable(this), 1000); // 1s后进入结果页面
                            return;
                        } else {
                            activity.mCoverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null); // 会自动调用setOnItemSelectedListener()中写好的回调函数
                            activity.mState = false;
                            activity.mStateTime = 0;
                        }
                    }
                }
                if (!activity.mState) {
                    activity.mMaskReady.setVisibility(View.VISIBLE);
                    activity.mMaskPlay.setVisibility(View.GONE);
                    activity.mTimerReady.setText(String.valueOf(activity.mPauseTimeLenth[activity.mCurrentLevel] - activity.mStateTime));
                    // Beeps with sound 1 in the last three seconds of the countdown, e.g. at 3, 2,
                    // 1 and 0 left.
                    if (!activity.mbMute && (activity.mPauseTimeLenth[activity.mCurrentLevel] - activity.mStateTime) <= 3)
                        activity.soundPool.play(1, 1, 1, 0, 0, 1);
                } else {
                    activity.mMaskReady.setVisibility(View.GONE);
                    activity.mMaskPlay.setVisibility(View.VISIBLE);
                    activity.getAdmob();
                    activity.mTimerPlay.setText(String.valueOf(activity.mPlayTimeLenth[activity.mCurrentLevel] - activity.mStateTime));
                    // Arc angle is the elapsed share of 360 degrees, e.g. 10 of 30 s gives 120; a
                    // zero play length throws and is swallowed by the catch.
                    activity.mArcrectView.setDegreeTo((activity.mStateTime * 360) / (activity.mPlayTimeLenth[activity.mCurrentLevel]));
                    activity.mArcrectView.invalidate();
                    // Unless muted, sound 1 plays for the last three seconds and sound 3 on every
                    // other play tick.
                    if (!activity.mbMute) {
                        if ((activity.mPlayTimeLenth[activity.mCurrentLevel] - activity.mStateTime) <= 3) {
                            activity.soundPool.play(1, 1, 1, 0, 0, 1);
                        } else {
                            activity.soundPool.play(3, 1, 1, 0, 0, 1);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // Reached after any exception too, so a failing tick does not stop the loop.
        activity.timehandler.postDelayed(this, 1000);
    }
}
