/*
 * Starts a heart-rate reading on tap with the mask hidden. A false return from startCardio is
 * treated as having no camera access: the capture is stopped, the guide text and a toast ask for
 * access, and the settings button appears.
 */
package com.fennonex.cardioface;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class HeartRateStartClickListener implements OnClickListener {
	final HeartRateFragment fragment;

	HeartRateStartClickListener(HeartRateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mViewMask.setVisibility(View.INVISIBLE);
		if (!fragment.startCardio()) {
			fragment.stopCardio();
			fragment.mGuideTxt.setText(fragment.getResources().getText(StringResources.alow_open_camera));
			Toast.makeText(fragment.getActivity(), fragment.getResources().getText(StringResources.alow_open_camera), Toast.LENGTH_LONG).show();
			// The mask first goes INVISIBLE and then GONE on failure, so it no longer takes layout
			// space once the settings button is shown.
			fragment.mViewMask.setVisibility(View.GONE);
			fragment.mGoSetting.setVisibility(View.VISIBLE);
		}
	}
}
