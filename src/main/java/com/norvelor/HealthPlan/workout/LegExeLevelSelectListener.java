/*
 * Runs when the cover flow settles on a level. It stores that cover's image as the view to
 * animate, records the position as the current level, resets mState and mStateTime, retitles the
 * screen and refreshes the guide text.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.norvelor.HealthCheck.R;

class LegExeLevelSelectListener implements AdapterView.OnItemSelectedListener {
    final LegExeActivity activity;

    LegExeLevelSelectListener(LegExeActivity who) {
        activity = who;
    }

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		activity.mCurrentFlashView = (ImageView) arg1.findViewById(R.id.flash_id);
		activity.mCurrentLevel = arg2;
		activity.mState = false;
		activity.mStateTime = 0;
		int level = activity.mCurrentLevel + 1;
		// The title shows the level counted from one over the total, so position 2 of 7 levels
		// reads 3/7.
		activity.setTitle(activity.getString(R.string.leg_workout) + " - " + level + "/" + activity.mPlayTimeLenth.length);
		activity.setGuideContent();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
};
