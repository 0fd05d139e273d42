/*
 * Shows the banner AdView only once an ad has loaded, so the layout can keep that slot hidden
 * while a request is pending or has failed.
 */
package com.norvelor.HealthPlan.loseWeight;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdLoadListener extends AdListener
{
final LoseWeightTrainExericeActivity activity;
final AdView adView;
	
	AdLoadListener (LoseWeightTrainExericeActivity activity,AdView adView){
		this.activity=activity;
		this.adView=adView;
	}
	
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		
		adView.setVisibility(View.VISIBLE);
	}
}
