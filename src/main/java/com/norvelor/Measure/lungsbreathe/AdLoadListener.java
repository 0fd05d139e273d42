/*
 * Ad listener tied to one AdView: after the base class handles a finished load, it makes that view
 * visible, so the banner keeps its layout visibility until an ad actually arrives.
 */
package com.norvelor.Measure.lungsbreathe;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdLoadListener extends AdListener {
	final LungsBreatheResultActivity activity;
	final AdView adView;
	
	AdLoadListener(LungsBreatheResultActivity activity, AdView av) {
		this.activity = activity;
		adView = av;
	}
	
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		
		adView.setVisibility(View.VISIBLE);
	}
}
