/*
 * Runs when the HIIT cover flow selects a level. It aims the timer's frame animation at that
 * cover's image, makes the position the current level and restarts it in the ready countdown. It
 * then retitles the screen and refreshes the guide text.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.norvelor.HealthCheck.R;

class SevenHIITLevelSelectListener implements AdapterView.OnItemSelectedListener {
    final SevenHIITActivity activity;

    SevenHIITLevelSelectListener(SevenHIITActivity who) {
        activity = who;
    }

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		activity.mCurrentFlashView = (ImageView) arg1.findViewById(R.id.flash_id);
		activity.mCurrentLevel = arg2;
		// With mState false and mStateTime 0, the next timer tick starts this level's ready
		// countdown from the beginning.
		activity.mState = false;
		activity.mStateTime = 0;
		int level = activity.mCurrentLevel + 1;
		// The title shows a one-based level over the level count, so position 0 of 7 reads 1/7.
		activity.setTitle(activity.getString(R.string.hiit_workout) + " - " + level + "/" + activity.mPlayTimeLenth.length);
		activity.setGuideContent();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
};
