/*
 * Banner ad listener for the listening result screen that makes the given AdView visible only once
 * an ad has finished loading.
 */
package com.norvelor.Measure.listening;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class ListenResultAdListener extends AdListener {
    final ListenMeasureResultActivity activity;
    final AdView adView;

    ListenResultAdListener(ListenMeasureResultActivity a, AdView adView) {
        activity = a;
        this.adView = adView;
    }
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
    }
}
