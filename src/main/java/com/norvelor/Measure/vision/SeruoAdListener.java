/*
 * Ad callback that keeps the banner hidden until it has content: when the AdView reports a loaded
 * ad, the listener makes that same view visible.
 */
package com.norvelor.Measure.vision;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class SeruoAdListener extends AdListener {
    final VisionSeruoResultActivity activity;
    final AdView adView;

    SeruoAdListener(VisionSeruoResultActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
