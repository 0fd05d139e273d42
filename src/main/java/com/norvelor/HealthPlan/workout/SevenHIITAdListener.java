/*
 * Makes the AdView visible once an ad has loaded. Other ad events keep the default AdListener
 * behaviour, so a failed load leaves the visibility unchanged.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class SevenHIITAdListener extends AdListener {
    final SevenHIITActivity activity;
    final AdView adView;

    SevenHIITAdListener(SevenHIITActivity who, AdView theadView) {
        activity = who;
        adView = theadView;
    }

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		this.adView.setVisibility(View.VISIBLE);
	}
};
