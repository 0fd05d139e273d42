/*
 * Banner-ad listener for the result screen. Once an ad finishes loading, it makes the banner view
 * visible, so the banner keeps its layout visibility until then.
 */
package com.norvelor.Measure.heartrate;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdLoadListener extends AdListener {
    final HeartrateResultActivity activity;
    final AdView view;

    AdLoadListener(HeartrateResultActivity activity, AdView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        view.setVisibility(View.VISIBLE);
    }
}
