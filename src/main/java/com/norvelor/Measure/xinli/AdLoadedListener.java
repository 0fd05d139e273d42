/*
 * Sets the banner AdView to VISIBLE once an ad has loaded, so the banner shows only after it has
 * content; the base AdListener handling runs first.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdLoadedListener extends AdListener {
    final XinliYiyuzhengResultActivity activity;
    final AdView adView;

    AdLoadedListener(XinliYiyuzhengResultActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
