/*
 * Ad listener that waits until a banner ad has loaded and then makes its view visible. If no ad
 * loads, this listener never changes the view's visibility.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class PedometerStaticAdListener extends AdListener {
	final AdView adView;
	final PedometerStaticFragment fragment;
	PedometerStaticAdListener(PedometerStaticFragment fragment, AdView adView) {
		this.fragment = fragment;
		this.adView = adView;
	}
	
	@Override
	public void onAdLoaded() { 
		super.onAdLoaded();
		adView.setVisibility(View.VISIBLE);
	}
}
