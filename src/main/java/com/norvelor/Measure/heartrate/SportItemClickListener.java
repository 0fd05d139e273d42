/*
 * Single-choice highlight for the result screen's sport list. A click resets every child to
 * enabled and gray, then disables the clicked view and colours it red, so only the clicked item
 * stays marked.
 */
package com.norvelor.Measure.heartrate;

import android.view.View;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

class SportItemClickListener implements View.OnClickListener {
    final HeartrateResultActivity activity;

    SportItemClickListener(HeartrateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < activity.mSportLayout.getChildCount(); i++) {
            activity.mSportLayout.getChildAt(i).setEnabled(true);
            ((TextView) activity.mSportLayout.getChildAt(i)).setTextColor(activity.getResources().getColor(R.color.gray));
        }
        v.setEnabled(false);
        ((TextView) v).setTextColor(activity.getResources().getColor(R.color.solid_red));
    }
}
