/*
 * One-second tick that runs the HIIT workout on state held in activity fields, which the level
 * select listener resets on each cover change. Each tick shows the next animation frame of the
 * current cover, then counts a ready phase followed by a play phase. It updates the countdown
 * text, the progress arc and the beeps. When play time runs out it advances the cover flow, or on
 * the last level schedules SevenHIITFinishTask and stops rescheduling itself.
 */
package com.norvelor.HealthPlan.workout;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

class SevenHIITTimerTask implements Runnable {
    final SevenHIITActivity activity;

    SevenHIITTimerTask(SevenHIITActivity who) {
        activity = who;
    }

	@Override
	public void run() {
		try {
			// With an out-of-range level, both masks are hidden but the tick keeps reposting
			// itself.
			if( activity.mCurrentLevel < 0 || 
					activity.mCurrentLevel > (activity.mPlayTimeLenth.length - 1)) {
				activity.mMaskReady.setVisibility(View.GONE);
				activity.mMaskPlay.setVisibility(View.GONE);
			} else {
				activity.mTimeIdx++;
				// The frame counter wraps at 10000 so it stays small, and the modulo below keeps
				// the frame index inside the current level's array.
				if( activity.mTimeIdx >= 10000 ) {
					activity.mTimeIdx = 0;
				}
				if( activity.mCurrentFlashView != null ) {
					int flashIndex = activity.mTimeIdx % activity.mFlashIDs[activity.mCurrentLevel].length;
					activity.mCurrentFlashView.setImageResource(activity.mFlashIDs[activity.mCurrentLevel][flashIndex]);
					activity.mCurrentFlashView.invalidate();
				}
			
				activity.mStateTime++;
				if( !activity.mState ) {
					// A phase flips only once mStateTime exceeds its length, so a 10-second ready
					// phase shows 9 down to 0 and switches on the eleventh tick.
					if( activity.mStateTime > activity.mPauseTimeLenth[activity.mCurrentLevel] ) {
						activity.mState = true;
						activity.mStateTime = 0;
					}
				} else {
					if( activity.mStateTime > activity.mPlayTimeLenth[activity.mCurrentLevel] ) {
						// Only the final level ends the workout, and every other level moves on to
						// the next cover.
						if( activity.mCurrentLevel == (activity.mPlayTimeLenth.length - 1) ) {
							
							Handler postHandler = new Handler();
							postHandler.postDelayed(new SevenHIITFinishTask(this), 1000);
							
							// Returning here skips the postDelayed at the end, so no further ticks
							// run after the finish is scheduled.
							return;
						}
						// The synthetic key press selects the next cover, and that also fires the
						// level select listener.
						activity.mCoverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
						activity.mState = false;
						activity.mStateTime = 0;
					}
				}
				
				if( !activity.mState ) {
					activity.mMaskReady.setVisibility(View.VISIBLE);
					activity.mMaskPlay.setVisibility(View.GONE);
					
					activity.mTimerReady.setText("" + (activity.mPauseTimeLenth[activity.mCurrentLevel] - activity.mStateTime));
					// While unmuted, sound 1 plays for each remaining ready value of 3 or less,
					// which gives four beeps: 3, 2, 1 and 0.
					if( !activity.mbMute && (activity.mPauseTimeLenth[activity.mCurrentLevel] - activity.mStateTime) <= 3 ) {
						activity.soundPool.play(1, 1, 1, 0,0,1);
					}
				} else {
					activity.mMaskReady.setVisibility(View.GONE);
					activity.mMaskPlay.setVisibility(View.VISIBLE);
					
					activity.getAdmob();
					
					activity.mTimerPlay.setText("" + (activity.mPlayTimeLenth[activity.mCurrentLevel] - activity.mStateTime));
					// The arc is the elapsed share of 360 degrees using integer division, so 15 of
					// 30 seconds gives 180. A zero play length would throw, and the catch below
					// would absorb it.
					activity.mArcrectView.setDegreeTo(activity.mStateTime*360/activity.mPlayTimeLenth[activity.mCurrentLevel]);
					activity.mArcrectView.invalidate();
					// While unmuted, each play second plays sound 3, switching to sound 1 once 3
					// or fewer seconds remain.
					if( !activity.mbMute ) {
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
		// Reposts even after an exception is swallowed above, so inside this method only the
		// last-level return ends the loop.
		activity.timehandler.postDelayed(this, 1000);
	}
};
