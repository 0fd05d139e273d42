/*
 * Ad listener for the Zayan screen's banner that makes the AdView visible once an ad has loaded,
 * after the base class handling runs.
 */
package com.norvelor.HealthPlan.vision;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class ZayanAdListener extends AdListener
{

	private final VisionTrainZayanActivity activity;
	private final AdView adView;

	ZayanAdListener(VisionTrainZayanActivity activity, AdView adView)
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
