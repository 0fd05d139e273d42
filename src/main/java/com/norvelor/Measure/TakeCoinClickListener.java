/*
 * Click handler for claiming the measurement coin reward. When the app's current user has a null
 * or empty username, it passes NV.o the login screen class with a localized login-to-gain-coins
 * prompt under key "z13". Otherwise it calls the result activity's takeCoin.
 */
package com.norvelor.Measure;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;

class TakeCoinClickListener implements OnClickListener {

	final BodyWaveResultActivity activity;
	TakeCoinClickListener(BodyWaveResultActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View arg0) {
		final String sUsername = BloodApp.getInstance().getCCUser().Username;
		if (TextUtils.isEmpty(sUsername)) {
			NV.o(activity, CChongLoginActivity40.class, "z13",activity.getResources().getString(R.string.cc_coin_login_to_gain_coins));
		} else {
			activity.takeCoin();
		}
	}
}
