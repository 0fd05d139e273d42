/*
 * Ad listener that makes the given banner view visible once an ad has loaded into it.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdVisibilityListener extends AdListener {
	
	final SixPackExeActivity activity;
	final AdView adView;

	AdVisibilityListener(SixPackExeActivity activity, AdView adView){
		this.activity = activity;
		this.adView = adView;
	}


	@Override
	public void onAdLoaded() {
	    // The base callback runs first, then the view is shown; nothing in this listener hides the
	    // view again.
	    super.onAdLoaded();
	    adView.setVisibility(View.VISIBLE);
	 }
	
	
	
}
