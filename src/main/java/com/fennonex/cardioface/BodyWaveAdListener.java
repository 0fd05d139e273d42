/*
 * Shows the banner view once the ad library reports that an ad has loaded, so the slot becomes
 * visible only after there is content to show in it.
 */
package com.fennonex.cardioface;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class BodyWaveAdListener extends AdListener {
	final BodyWaveFragment fragment;
final AdView adView;

	BodyWaveAdListener(BodyWaveFragment fragment, AdView adView) {
		this.fragment = fragment;
		this.adView = adView;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		adView.setVisibility(View.VISIBLE);
	}
}
