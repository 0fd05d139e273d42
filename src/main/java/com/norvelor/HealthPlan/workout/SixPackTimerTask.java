/*
 * Per-second driver for SixPackExeActivity that works on fields the activity shares with its
 * selection logic. On each tick it advances the current cover's flash frame and counts mStateTime
 * through a ready phase and then a play phase. It updates the masks, countdown text, progress arc
 * and sounds. After the last level's play time it posts SixPackFinishTask and stops, and otherwise
 * it moves the cover flow to the next level.
 */
package com.norvelor.HealthPlan.workout;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

class SixPackTimerTask implements Runnable {
    final SixPackExeActivity activity;

    SixPackTimerTask(SixPackExeActivity who) {
        activity = who;
    }

	@Override
	public void run() {
		try {
			// Levels outside the play-length table only hide the masks, and the tick still
			// reschedules below.
			if( activity.mCurrentLevel < 0 || 
					activity.mCurrentLevel > (activity.mPlayTimeLenth.length - 1)) {
				activity.mMaskReady.setVisibility(View.GONE);
				activity.mMaskPlay.setVisibility(View.GONE);
			} else {
				activity.mTimeIdx++;
				// Resetting at 10000 keeps the counter bounded, and the modulo stays valid because
				// the cycle restarts at frame 0.
				if( activity.mTimeIdx >= 10000 ) {
					activity.mTimeIdx = 0;
				}
				if( activity.mCurrentFlashView != null ) {
					// Frames cycle through the level's array, so with 4 frames the ticks show
					// indexes 1, 2, 3, 0 and so on.
					int flashIndex = activity.mTimeIdx % activity.mFlashIDs[activity.mCurrentLevel].length;
					activity.mCurrentFlashView.setImageResource(activity.mFlashIDs[activity.mCurrentLevel][flashIndex]);
					activity.mCurrentFlashView.invalidate();
				}
			
				activity.mStateTime++;
				if( !activity.mState ) {
					// The switch needs mStateTime to pass the length, so a pause of 5 displays 4
					// to 0 before play begins on the sixth tick.
					if( activity.mStateTime > activity.mPauseTimeLenth[activity.mCurrentLevel] ) {
						activity.mState = true;
						activity.mStateTime = 0;
					}
				} else {
					if( activity.mStateTime > activity.mPlayTimeLenth[activity.mCurrentLevel] ) {
						// The last level schedules the finish instead of advancing, because there
						// is no next cover to move to.
						if( activity.mCurrentLevel == (activity.mPlayTimeLenth.length - 1) ) {
							
							Handler postHandler = new Handler();
							postHandler.postDelayed(new SixPackFinishTask(this), 1000);
							
							// Skipping the repost at the bottom stops the tick loop once the
							// finish task is queued.
							return;
						}
						// The cover advances through a synthetic right key, and state is reset
						// here so the next tick starts a ready phase.
						activity.mCoverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
						activity.mState = false;
						activity.mStateTime = 0;
					}
				}
				
				if( !activity.mState ) {
					activity.mMaskReady.setVisibility(View.VISIBLE);
					activity.mMaskPlay.setVisibility(View.GONE);
					
					activity.mTimerReady.setText("" + (activity.mPauseTimeLenth[activity.mCurrentLevel] - activity.mStateTime));
					// Sound 1 plays on ready ticks with 3 or fewer seconds left unless muted.
					if( !activity.mbMute && (activity.mPauseTimeLenth[activity.mCurrentLevel] - activity.mStateTime) <= 3 ) {
						activity.soundPool.play(1, 1, 1, 0,0,1);
					}
				} else {
					activity.mMaskReady.setVisibility(View.GONE);
					activity.mMaskPlay.setVisibility(View.VISIBLE);
					
					activity.getAdmob();
					
					activity.mTimerPlay.setText("" + (activity.mPlayTimeLenth[activity.mCurrentLevel] - activity.mStateTime));
					// Progress degrees are mStateTime times 360 divided by the play length, so 20
					// of 40 seconds gives 180. A play length of 0 would throw, and the catch would
					// swallow it.
					activity.mArcrectView.setDegreeTo(activity.mStateTime*360/activity.mPlayTimeLenth[activity.mCurrentLevel]);
					activity.mArcrectView.invalidate();
					if( !activity.mbMute ) {
						// The final three play seconds and second 0 play sound 1, and earlier
						// seconds play sound 3, all skipped when muted.
						if( (activity.mPlayTimeLenth[activity.mCurrentLevel] - activity.mStateTime) <= 3 ) {
							activity.soundPool.play(1, 1, 1, 0,0,1);
						} else {
							activity.soundPool.play(3, 1, 1, 0,0,1);
						}
					}
				}
			}
		} catch (Exception e) {
		}
		// The repost runs after the try block, so exceptions do not stop the one-second cycle.
		activity.timehandler.postDelayed(this, 1000);
	}
};
