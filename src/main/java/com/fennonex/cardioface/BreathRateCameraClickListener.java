/*
 * Swaps the breath-rate guide panel for the working panel and shows the mask when tapped, then
 * warns with a long toast if the device reports no camera flash.
 */
package com.fennonex.cardioface;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class BreathRateCameraClickListener implements OnClickListener {
	final BreathRateCardioFragment fragment;

	BreathRateCameraClickListener(BreathRateCardioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.mCCGuide.setVisibility(View.GONE);
		fragment.mCCWork.setVisibility(View.VISIBLE);
		fragment.mViewMask.setVisibility(View.VISIBLE);
		// The panels switch whether or not a flash exists; the toast only informs the user and
		// blocks nothing.
		if (!fragment.getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			Toast.makeText(fragment.getActivity(), fragment.getResources().getText(StringResources.device_no_camera), Toast.LENGTH_LONG).show();
		}
	}
}
