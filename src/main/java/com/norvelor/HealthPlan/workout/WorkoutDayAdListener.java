/*
 * Shows the banner only once an ad arrives: onAdLoaded runs the base handling and then sets the ad
 * view to VISIBLE; other callbacks leave it as it was.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class WorkoutDayAdListener extends AdListener {

    final WorkoutDayActivity activity;
    final AdView adView;

    WorkoutDayAdListener(WorkoutDayActivity activity, AdView view) {
        this.activity = activity;
        this.adView = view;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
