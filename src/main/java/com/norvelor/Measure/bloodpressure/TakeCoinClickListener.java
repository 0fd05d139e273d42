/*
 * Coin button handler for the result screen: it sends a user without a login to the login screen
 * and lets a logged-in user claim the coin.
 */
package com.norvelor.Measure.bloodpressure;

import android.text.TextUtils;
import android.view.View;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;

class TakeCoinClickListener implements View.OnClickListener {

	final BloodPressureResultActivity activity;

	TakeCoinClickListener(BloodPressureResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// TextUtils.isEmpty treats both a null and an empty username as not logged in; the login
		// screen gets the key "z13" with a localized prompt.
		if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
			NV.o(activity, CChongLoginActivity40.class, "z13", activity.getResources().getString(R.string.cc_coin_login_to_gain_coins));
		} else {
			activity.takeCoin();
		}
	}
}
