/*
 * Replaces the heart-rate guide panel with the working panel and mask on tap, then warns with a
 * long toast if the device reports no camera flash. The panels switch in either case.
 */
package com.fennonex.cardioface;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class HeartRateCameraClickListener implements OnClickListener {
	final HeartRateFragment fragment;

	HeartRateCameraClickListener(HeartRateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.mCCGuide.setVisibility(View.GONE);
		fragment.mCCWork.setVisibility(View.VISIBLE);
		fragment.mViewMask.setVisibility(View.VISIBLE);
		//闪关灯必须打开,否则算法算不出结果;
		if (!fragment.getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			Toast.makeText(fragment.getActivity(), fragment.getResources().getText(StringResources.device_no_camera), Toast.LENGTH_LONG).show();
		}
	}
}
