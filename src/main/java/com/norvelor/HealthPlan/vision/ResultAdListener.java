/*
 * Ad listener for the result screen's banner that makes the AdView visible once an ad has loaded,
 * after the base class handling runs.
 */
package com.norvelor.HealthPlan.vision;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class ResultAdListener extends AdListener
{

	private final VisionTrainResultActivity activity;
	private final AdView adView;

	ResultAdListener(VisionTrainResultActivity activity, AdView adView)
	{
		this.activity = activity;
		this.adView = adView;
	}

	@Override
	public void onAdLoaded()
	{
		super.onAdLoaded();
		adView.setVisibility(View.VISIBLE);
	}
}
