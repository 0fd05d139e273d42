/*
 * Ad listener that makes the given AdView visible once its ad has loaded.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class FastAdListener extends AdListener {
    final FastExeActivity activity;
    final AdView adView;
    FastAdListener(FastExeActivity fastExeActivity,AdView adView) {
        activity = fastExeActivity;
        this.adView = adView;
    }
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Runs after the superclass callback; until an ad loads, the view keeps whatever
        // visibility was set elsewhere.
        adView.setVisibility(View.VISIBLE);
    }
}
