/*
 * Ad callback for the workout level screen that keeps a fragment and an AdView and switches the
 * AdView to VISIBLE once an ad loads.
 */
package com.norvelor.HealthPlan;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class WorkoutLevelAdListener extends AdListener
{
	final WorkoutLevelFragment fragment;
	final AdView adView;
	
	WorkoutLevelAdListener(final WorkoutLevelFragment fragment, final AdView adView)
	{
		super();
		this.fragment = fragment;
		this.adView = adView;
	}

	@Override
	public void onAdLoaded()
	{
		// The base AdListener handling runs first, and only then is the view shown.
		super.onAdLoaded();
		adView.setVisibility(View.VISIBLE);
	}
}
