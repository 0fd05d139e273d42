/*
 * Sends the user to the system app-details settings page for this package, where its permissions
 * can be changed. It also puts the measuring screen back in advance: the settings button is hidden
 * and the mask and press-effect container are shown again.
 */
package com.fennonex.cardioface;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

  class OpenSettingsClickListener implements View.OnClickListener {
	  final BloodPressureFragment fragment;

	  OpenSettingsClickListener(BloodPressureFragment fragment){
		  this.fragment = fragment;
	  }
	@Override
	public void onClick(View view) {
		Intent localIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The package: URI selects this app's details page. getActivity() is null while the
		// fragment is detached, which would throw here.
		localIntent.setData(Uri.parse("package:" + fragment.getActivity().getPackageName()));
		// Request code 102 comes back to this fragment's onActivityResult when the settings screen
		// returns.
		fragment.startActivityForResult(localIntent,102);
		fragment.mGoSetting.setVisibility(View.GONE);
		fragment.mViewMask.setVisibility(View.VISIBLE);
		((View) fragment.mPressEffectView.getParent()).setVisibility(View.VISIBLE);
		
	}

}
