/*
 * Keeps a banner ad view hidden until its ad has loaded, then makes it visible.
 */
package com.norvelor.Measure.breatheRate;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class BreathRateAdListener extends AdListener {
	BreathRateResultActivity activity;
	final AdView adView;
	BreathRateAdListener(BreathRateResultActivity activity, AdView adView)
	{
		this.activity = activity;
		this.adView = adView;
	}
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		// The view is shown only on a successful load, so a failed load leaves it as it was.
		adView.setVisibility(View.VISIBLE);
	}

}
