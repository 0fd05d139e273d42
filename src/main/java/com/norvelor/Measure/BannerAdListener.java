/*
 * Ad listener for the result screen's banner that makes the given AdView visible once an ad
 * finishes loading, after super.onAdLoaded() runs.
 */
package com.norvelor.Measure;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class BannerAdListener extends AdListener {

	final BodyWaveResultActivity activity;
	final AdView adView;
	
	BannerAdListener(BodyWaveResultActivity activity, AdView adView) {
		this.activity=activity;
		this.adView=adView;
	}
	
	@Override
	public void onAdLoaded() {
		
		super.onAdLoaded();
		adView.setVisibility(View.VISIBLE);
	}
}
