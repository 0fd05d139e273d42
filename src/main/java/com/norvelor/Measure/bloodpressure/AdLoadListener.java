/*
 * Ad listener that makes its ad view visible only after an ad has loaded, so the view keeps its
 * earlier visibility until then.
 */
package com.norvelor.Measure.bloodpressure;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdLoadListener extends AdListener {

	final BloodPressureResultActivity activity;

	final AdView adView;

	AdLoadListener(BloodPressureResultActivity activity, AdView adView) {
		this.activity = activity;
		this.adView = adView;
	}

	@Override
	public void onAdLoaded() {
		// The superclass call runs before the view is shown; a failed load never reaches this
		// method, so the view stays as it was.
		super.onAdLoaded();
		adView.setVisibility(View.VISIBLE);
	}
}
