/*
 * Built with the oxygen fragment and set on its settings button, it changes the fragment's
 * mGoSetting and mViewMask directly.
 */
package com.fennonex.cardioface;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's system settings page so camera permission can be granted, then restores the
 * oxygen measuring UI.
 */
class SettingClickListener implements View.OnClickListener {
	final OxygenFragment fragment;

	SettingClickListener(OxygenFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent localIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		localIntent.setData(Uri.parse("package:" + fragment.getActivity().getPackageName()));
		// Request code 102 routes the return from settings to the fragment's onActivityResult; the
		// UI is switched back without waiting for that.
		fragment.startActivityForResult(localIntent, 102);
		fragment.mGoSetting.setVisibility(View.GONE);
		fragment.mViewMask.setVisibility(View.VISIBLE);
	}
}
