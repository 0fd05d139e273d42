/*
 * Ad listener that makes the given AdView visible once its ad has loaded.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class LegAdListener extends AdListener {
    final LegExeActivity activity;
    final AdView adView;
    LegAdListener(LegExeActivity legExeActivity,AdView adView) {

        activity = legExeActivity;
        this.adView = adView;
    }
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Runs after the superclass callback; before a successful load the view keeps the
        // visibility set elsewhere.
        adView.setVisibility(View.VISIBLE);
    }
}
