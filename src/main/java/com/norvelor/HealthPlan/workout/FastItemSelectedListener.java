/*
 * When the cover flow selects a card, makes it the current level: its flash_id image becomes the
 * animated view, the phase resets to preparation with a count of 0, and the title and guide text
 * are refreshed.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.norvelor.HealthCheck.R;

class FastItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final FastExeActivity activity;
    FastItemSelectedListener(FastExeActivity fastExeActivity) {
        activity = fastExeActivity;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view, int position, long id) {
        // If the view has no flash_id child, the animated view becomes null and the tick task
        // skips animation.
        this.activity.mCurrentFlashView = (ImageView) view.findViewById(R.id.flash_id);
        this.activity.mCurrentLevel = position;
        this.activity.mState = false;
        this.activity.mStateTime = 0;
        // The title shows a 1-based step, e.g. position 2 of 8 levels reads " - 3/8".
        this.activity.setTitle(activity.getString(R.string.cc_train_workout_quick) + " - " + (this.activity.mCurrentLevel + 1) + "/" + this.activity.mPlayTimeLenth.length);
        this.activity.setGuideContent();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

}
