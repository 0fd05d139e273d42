/*
 * Syncs the activity to the selected cover-flow card: it records the level and its action ID,
 * restarts the ready phase at zero seconds and refreshes the title and guide text.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.norvelor.HealthCheck.R;

class CoverFlowItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final WorkoutDayActivity activity;

    CoverFlowItemSelectedListener(WorkoutDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // CoverFlowItemView2 gives its image view R.id.flash_id, so this finds the image that the
        // tick runnable animates.
        activity.mCurrentFlashView = (ImageView) view.findViewById(R.id.flash_id);
        activity.mCurrentLevel = position;
        activity.mCurrentActionID = activity.mArrayList.get(activity.mCurrentLevel).mActionID;

        activity.mState = false;
        activity.mStateTime = 0;
        // E.g. position 1 of eight items gives a title like "Day 1 - 2/8".
        activity.setTitle(activity.mDayTtile + " - "
                + (activity.mCurrentLevel + 1) + "/" + activity.mArrayList.size());
        activity.setGuideContent();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }
}
