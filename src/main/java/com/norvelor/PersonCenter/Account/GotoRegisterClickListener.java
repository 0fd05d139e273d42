package com.norvelor.PersonCenter.Account;

import android.view.View;

import com.norvelor.Common.Utility.UsageUtils;

/**
 * Click handler on CChongLoginActivity40 that finishes the screen, calls gotoRegister, then
 * records the usage event "LoginActivity_register" through UsageUtils, still using the finishing
 * activity as context.
 */
class GotoRegisterClickListener implements View.OnClickListener
{
	final CChongLoginActivity40	activity;
	
	GotoRegisterClickListener(CChongLoginActivity40 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		this.activity.finish();
		this.activity.gotoRegister();
		UsageUtils.uploadUsageInfo(this.activity, "LoginActivity_register");
	}
}
