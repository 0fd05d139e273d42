/*
 * Makes a banner ad view visible only after the Google Mobile Ads SDK reports that an ad has
 * loaded, so the slot keeps whatever visibility it had until then.
 */
package com.fennonex.cardioface;

import android.view.View;

import com.google.android.gms.ads.AdListener;

  class AdLoadedListener extends AdListener {
	  final BloodPressureFragment fragment;
	  final com.google.android.gms.ads.AdView adView;



	AdLoadedListener(BloodPressureFragment fragment,com.google.android.gms.ads.AdView adView){
		  super();
		  this.fragment = fragment;
		  this.adView = adView;
	  }

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		adView.setVisibility(View.VISIBLE);
	}
}
