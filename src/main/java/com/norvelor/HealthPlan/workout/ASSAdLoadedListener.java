/*
 * Ad listener for ASSExeActivity's banner: on every load callback it runs the base handler and
 * then makes the held AdView visible. Nothing in this class hides the view again.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Shows the banner only once an ad has loaded.
 */
class ASSAdLoadedListener extends AdListener {
    final ASSExeActivity activity;
    final AdView adView;

    ASSAdLoadedListener(ASSExeActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
