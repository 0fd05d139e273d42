/*
 * Ad listener tied to one AdView that makes that view visible once an ad has loaded, so the banner
 * keeps its earlier visibility until content arrives.
 */
package com.norvelor.Measure.vision;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdLoadedListener extends AdListener
{
  final AdView adView;
  final VisionValueResultActivity activity;
  
  AdLoadedListener(VisionValueResultActivity visionValueResultActivity, AdView loadedAdView)
  {
    activity = visionValueResultActivity;
    adView = loadedAdView;
  }
  
  @Override
  public void onAdLoaded()
  {
    super.onAdLoaded();
    adView.setVisibility(View.VISIBLE);
  }
}
