/*
 * Starts a breath-rate reading on tap with the mask hidden. If startCardio reports failure, it
 * stops the capture, asks for camera access in both the guide text and a toast, and shows the
 * settings button.
 */
package com.fennonex.cardioface;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class BreathRateStartClickListener implements OnClickListener {
	final BreathRateCardioFragment fragment;

	BreathRateStartClickListener(BreathRateCardioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v){
		fragment.mViewMask.setVisibility(View.INVISIBLE);
		if (!fragment.startCardio()) {
			fragment.stopCardio();
			fragment.mGuideTxt.setText(fragment.getResources().getText(StringResources.alow_open_camera));
			Toast.makeText(fragment.getActivity(), fragment.getResources().getText(StringResources.alow_open_camera), Toast.LENGTH_LONG).show();
			// The mask first goes INVISIBLE and then GONE on failure, so after a failed start it
			// also gives up its layout space.
			fragment.mViewMask.setVisibility(View.GONE);
			fragment.mGoSetting.setVisibility(View.VISIBLE);
		}
	}
}
