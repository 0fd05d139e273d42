/*
 * Requires sign-in before coins can be taken. With a null or empty username the click passes the
 * login activity to NV.o; otherwise it calls takeCoin on the result activity.
 */
package com.norvelor.Measure.breatheRate;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;

class BreathRateTakeCoinListener implements OnClickListener {
	BreathRateResultActivity activity;
	BreathRateTakeCoinListener(BreathRateResultActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
			NV.o(activity, CChongLoginActivity40.class);
		} else {
			activity.takeCoin();
		}
		
	}

}
