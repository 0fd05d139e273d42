/*
 * Makes the oxygen screen's banner ad visible once its ad has loaded.
 */
package com.fennonex.cardioface;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class OxygenAdListener extends AdListener {
    final OxygenFragment fragment;
    final AdView adView;

    OxygenAdListener(OxygenFragment oxygenFragment, AdView adView) {
        fragment = oxygenFragment;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
