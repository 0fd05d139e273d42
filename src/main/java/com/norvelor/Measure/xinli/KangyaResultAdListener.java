/*
 * Makes the banner ad view visible only after an ad has loaded. The superclass hook runs first,
 * then the view's visibility is set to VISIBLE.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class KangyaResultAdListener extends AdListener
{
    final XinliKangyaResultActivity activity;
    final AdView adView;

    KangyaResultAdListener(XinliKangyaResultActivity activity, AdView adView)
    {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded()
    {
        super.onAdLoaded();
        this.adView.setVisibility(View.VISIBLE);
    }
}
