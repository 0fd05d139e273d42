/*
 * Claims the listening coins only for a logged-in user. Without a username, it instead passes the
 * login activity class and a prompt string under z13 to NV.o.
 */
package com.norvelor.Measure.listening;

import android.text.TextUtils;
import android.view.View;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;
import com.norvelor.user.model.CCUser;

class TakeCoinClickListener implements View.OnClickListener
{
	final ListenMeasureResultActivity activity;
	TakeCoinClickListener(ListenMeasureResultActivity activity)
	{
		this.activity = activity;
	}	
	@Override
	public void onClick(View v)
	{
		CCUser ccUser = BloodApp.getInstance().getCCUser();
		// TextUtils.isEmpty treats both a null and an empty username as not logged in.
		if (TextUtils.isEmpty(ccUser.Username))
		{
			NV.o(activity, CChongLoginActivity40.class, "z13", activity.getResources().getString(R.string.cc_coin_login_to_gain_coins));
		}
		else
		{
			activity.takeCoin();
		}
	}
}
