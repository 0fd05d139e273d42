/*
 * Shows the banner only once an ad has loaded: onAdLoaded runs the base handling and then switches
 * the ad view to VISIBLE.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class ABSExeAdListener extends AdListener {

    final ABSExeActivity activity;
    final AdView adView;

    ABSExeAdListener(ABSExeActivity activity, AdView view) {
        this.activity = activity;
        this.adView = view;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
