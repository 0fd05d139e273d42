/*
 * One-second tick for ASSExeActivity that advances the card's flash animation, counts the ready
 * phase (mState false) and the play phase (mState true) of the current level, and then updates the
 * masks, countdown texts, progress arc and sound cues. It re-posts itself on the activity's
 * timehandler after every run. When the last level's play phase runs out, it schedules
 * AssFinishTask one second later and returns without re-posting, which ends the loop. All of the
 * state it uses lives in the activity and is shared with the selection and button listeners.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

/**
 * The butt workout's one-second tick, by the same rules as AbsTickTask.
 */
class ABSTimerTask implements Runnable{
    final ASSExeActivity activity;

    ABSTimerTask(ASSExeActivity assExeActivity) {
        activity = assExeActivity;
    }

    @Override
    public void run(){
        try{
            // Outside the valid level range both masks are hidden, but the tick still re-posts
            // itself.
            if (activity.mCurrentLevel >= 0 && activity.mCurrentLevel <= activity.mPlayTimeLenth.length - 1) {
                activity.mTimeIdx += 1;
                // The frame counter wraps at 10000 and the frame shown is mTimeIdx modulo the
                // level's frame count: with 3 frames, index 7 shows frame 1.
                if (activity.mTimeIdx >= 10000)
                    activity.mTimeIdx = 0;
                if (activity.mCurrentFlashView != null) {
                    int i1 = activity.mTimeIdx % activity.mFlashIDs[activity.mCurrentLevel].length;
                    activity.mCurrentFlashView.setImageResource(activity.mFlashIDs[activity.mCurrentLevel][i1]);
                    activity.mCurrentFlashView.invalidate();
                }
                activity.mStateTime += 1;
                if(!activity.mState){
                    // The comparison is strict, so with a pause length of 10 the ready phase shows
                    // 9 down to 0 over ten ticks and switches to play on the eleventh.
                    if (activity.mStateTime > activity.mPauseTimeLenth[activity.mCurrentLevel]){
                        activity.mState = true;
                        activity.mStateTime = 0;
                    }
                }else if (activity.mStateTime > activity.mPlayTimeLenth[activity.mCurrentLevel]) {
                    // On the last level the tick returns here, before re-posting, so AssFinishTask
                    // is the only thing that runs next.
                    if (activity.mCurrentLevel == activity.mPlayTimeLenth.length - 1){
                        new android.os.Handler().postDelayed(new AssFinishTask(this), 1000L);
                        return;
                    }
                    // Moves the cover flow on to the next level and resets the phase here as well,
                    // so the next tick starts in ready at zero.
                    activity.mCoverFlow.onKeyDown(22, null);
                    activity.mState = false;
                    activity.mStateTime = 0;
                }

                if(!activity.mState){
                    activity.mMaskReady.setVisibility(View.VISIBLE);
                    activity.mMaskPlay.setVisibility(View.GONE);
                    activity.mTimerReady.setText(String.valueOf(activity.mPauseTimeLenth[activity.mCurrentLevel] - activity.mStateTime));

                    // The ready beep (sound 1) plays once the remaining ready time is 3 or less;
                    // mbMute is read on every tick, so toggling it takes effect on the next
                    // second.
                    if (!activity.mbMute && activity.mPauseTimeLenth[activity.mCurrentLevel] - activity.mStateTime <= 3)
                        activity.soundPool.play(1, 1.0F, 1.0F, 0, 0, 1.0F);
                }else{
                    activity.mMaskReady.setVisibility(View.GONE);
                    activity.mMaskPlay.setVisibility(View.VISIBLE);
                    activity.getAdmob();
                    activity.mTimerPlay.setText(String.valueOf(activity.mPlayTimeLenth[activity.mCurrentLevel] - activity.mStateTime));
                    // Integer arithmetic: with a play length of 30 and 15 seconds done, the arc is
                    // set to 360 * 15 / 30 = 180 degrees.
                    activity.mArcrectView.setDegreeTo(360 * activity.mStateTime / activity.mPlayTimeLenth[activity.mCurrentLevel]);
                    activity.mArcrectView.invalidate();

                    // During play, sound 1 plays in the last three seconds and sound 3 plays on
                    // every other second; mute silences both.
                    if (!activity.mbMute)
                        if (activity.mPlayTimeLenth[activity.mCurrentLevel] - activity.mStateTime <= 3)
                            activity.soundPool.play(1, 1.0F, 1.0F, 0, 0, 1.0F);
                        else
                            activity.soundPool.play(3, 1.0F, 1.0F, 0, 0, 1.0F);
                }
            }else{
                activity.mMaskReady.setVisibility(View.GONE);
                activity.mMaskPlay.setVisibility(View.GONE);
            }
        } catch (Exception e){

        }
        // Any exception thrown above is dropped and this re-post still runs, so the tick goes on.
        activity.timehandler.postDelayed(this, 1000L);
    }
}
