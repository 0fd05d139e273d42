/*
 * Shows the heart-rate screen's banner ad only after an ad has loaded.
 */
package com.fennonex.cardioface;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class HeartRateAdListener extends AdListener {
    final HeartRateFragment fragment;
    final AdView adView;

    HeartRateAdListener(HeartRateFragment heartRateFragment, AdView adView) {
        fragment = heartRateFragment;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
