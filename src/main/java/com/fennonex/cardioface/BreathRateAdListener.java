/*
 * Makes the breath-rate banner visible when the ad library reports that an ad has loaded, so the
 * slot appears only once it has content.
 */
package com.fennonex.cardioface;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class BreathRateAdListener extends AdListener {
	final BreathRateCardioFragment fragment;
final AdView adView;

	BreathRateAdListener(BreathRateCardioFragment fragment, AdView adView) {
		this.fragment = fragment;
		this.adView = adView;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		adView.setVisibility(View.VISIBLE);
	}
}
