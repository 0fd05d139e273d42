/*
 * Keeps the result page's banner hidden until it has content: when the ad finishes loading, the
 * superclass hook runs first and then the AdView is made visible.
 */
package com.norvelor.Measure.oxygen;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * 血氧结果页面，banner加载完成，显示
 */
class AdLoadedListener extends AdListener {

    final OxygenResultActivity activity;
    final AdView adView;

    AdLoadedListener(OxygenResultActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
