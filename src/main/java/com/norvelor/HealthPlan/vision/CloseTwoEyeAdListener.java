/*
 * Makes the held banner ad view visible once an ad has loaded, so the banner is only revealed when
 * there is content in it.
 */
package com.norvelor.HealthPlan.vision;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class CloseTwoEyeAdListener extends AdListener {

	final VisionTrainCloseTwoEyeActivity activity;
	final AdView adView;
	
	CloseTwoEyeAdListener(VisionTrainCloseTwoEyeActivity _activity,
			AdView ad) {
		activity = _activity;
		adView = ad;
	}
	
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		adView.setVisibility(View.VISIBLE);
	}
	
}
