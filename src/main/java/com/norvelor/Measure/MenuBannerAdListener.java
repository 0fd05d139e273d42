/*
 * Ad listener for the measure menu fragment's banner that makes the given AdView visible once an
 * ad finishes loading, after super.onAdLoaded() runs.
 */
package com.norvelor.Measure;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class MenuBannerAdListener extends AdListener {

	final MeasureMenuFragment fragment;
	final AdView adView;
	
	MenuBannerAdListener(MeasureMenuFragment fragment, AdView adView)
	{
		this.fragment=fragment;
		this.adView=adView;
	}
	
	@Override
	public void onAdLoaded() {
		
		super.onAdLoaded();
		adView.setVisibility(View.VISIBLE);
	}

}
