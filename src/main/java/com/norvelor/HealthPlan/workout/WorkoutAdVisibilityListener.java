/*
 * Ad listener for the action-info screen that makes the given banner view visible once an ad has
 * loaded.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class WorkoutAdVisibilityListener extends AdListener {
	
	final WorkoutActionInfoActivity activity;
	final AdView adView;

	WorkoutAdVisibilityListener(WorkoutActionInfoActivity activity, AdView adView){
		this.activity = activity;
		this.adView = adView;
	}


	@Override
	public void onAdLoaded() {
	    // The base callback runs first, then the view is shown; this listener only ever sets the
	    // view to VISIBLE.
	    super.onAdLoaded();
	    adView.setVisibility(View.VISIBLE);
	 }
	
	
	
}
