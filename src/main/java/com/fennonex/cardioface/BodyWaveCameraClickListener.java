/*
 * Switches the body-wave screen from its guide panel to the working panel and mask when tapped,
 * then checks for a camera flash and warns with a long toast if the device reports none.
 */
package com.fennonex.cardioface;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class BodyWaveCameraClickListener implements OnClickListener {
	final BodyWaveFragment fragment;

	BodyWaveCameraClickListener(BodyWaveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		try {
			fragment.mCCGuide.setVisibility(View.GONE);
			fragment.mCCWork.setVisibility(View.VISIBLE);
			fragment.mViewMask.setVisibility(View.VISIBLE);
			
			//闪关灯必须打开,否则算法算不出结果;
			if (!fragment.getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
				Toast.makeText(fragment.getActivity(), fragment.getResources().getText(StringResources.device_no_camera), Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			// Any exception, such as a null activity when the fragment is detached, is only
			// printed, so the screen stays in whatever state was reached before it.
			e.printStackTrace();	
		}		
	}
}
