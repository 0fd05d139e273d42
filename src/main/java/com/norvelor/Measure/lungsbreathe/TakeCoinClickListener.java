/*
 * Click handler for the coin button: a signed-out user is passed to NV.o with
 * CChongLoginActivity40 and a login prompt string under the "z13" key, and a signed-in user goes
 * straight to the activity's takeCoin.
 */
package com.norvelor.Measure.lungsbreathe;

import android.text.TextUtils;
import android.view.View;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;

class TakeCoinClickListener implements View.OnClickListener {
	final LungsBreatheResultActivity activity;

	TakeCoinClickListener(LungsBreatheResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null or empty username both count as signed out, since TextUtils.isEmpty is true for
		// either.
		if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
			NV.o(activity, CChongLoginActivity40.class, "z13", (activity
					.getResources()
					.getString(R.string.cc_coin_login_to_gain_coins)));
		} else {
			activity.takeCoin();
		}
	}
}
