/*
 * Opens the system app-details settings page for this package when tapped. It then hides the
 * settings button and shows the mask and the press-effect container again, ready for a new press.
 */
package com.fennonex.cardioface;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

class BodyWaveSettingsClickListener implements OnClickListener {
	final BodyWaveFragment fragment;

	BodyWaveSettingsClickListener(BodyWaveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		Intent appSettingsIntent = new Intent(
			android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		appSettingsIntent.setData(Uri.parse("package:" + fragment.getActivity().getPackageName()));
		// Request code 0x66 is what the fragment's onActivityResult receives when the settings
		// page returns.
		fragment.startActivityForResult(appSettingsIntent, 0x66);
		fragment.mGoSetting.setVisibility(View.GONE);
		fragment.mViewMask.setVisibility(View.VISIBLE);
		((View) (fragment.mPressEffectView.getParent())).setVisibility(View.VISIBLE);
	}
}
