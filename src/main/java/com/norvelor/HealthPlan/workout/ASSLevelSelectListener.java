/*
 * Selection listener for the butt cover flow that writes the selected position into
 * ASSExeActivity's shared tick fields and refreshes the title and guide text. ABSTimerTask reads
 * these fields on its next second, and the next button relies on this reset.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.norvelor.HealthCheck.R;

/**
 * A newly selected card becomes the current exercise, starting in its ready phase at zero; its
 * image is the one the tick animates.
 */
class ASSLevelSelectListener implements AdapterView.OnItemSelectedListener {
    final ASSExeActivity activity;

    ASSLevelSelectListener(ASSExeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The flash view is taken from the newly selected card, so the tick animates that card and
        // leaves the previous one on its last frame.
        activity.mCurrentFlashView = (ImageView) view.findViewById(R.id.flash_id);
        activity.mCurrentLevel = position;
        activity.mState = false;
        activity.mStateTime = 0;
        // Position 0 of 6 levels gives a title ending in " - 1/6"; the count is the length of
        // mPlayTimeLenth.
        activity.setTitle(activity.getString(R.string.ass_workout) + " - " + (position + 1) + "/" + activity.mPlayTimeLenth.length);
        // Called after the level and phase fields are set.
        activity.setGuideContent();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
