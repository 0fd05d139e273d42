/*
 * Task that shows the result activity's interstitial ad if it is loaded, and otherwise asks the
 * activity for a new one. Any exception is swallowed.
 */
package com.norvelor.Measure.vision;

class VisionSemangResultAdRunnable implements Runnable {

	final VisionSemangResultActivity activity;

	VisionSemangResultAdRunnable(VisionSemangResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try{
			if(activity.mInterstitialAd.isLoaded()){
				activity.mInterstitialAd.show();
			}else{
				activity.showNewInterstitialAD();
			}
		}catch (Exception e){
			// ad failures are ignored
		}
	}

}
