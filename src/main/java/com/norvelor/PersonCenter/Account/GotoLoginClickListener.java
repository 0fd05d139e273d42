package com.norvelor.PersonCenter.Account;

import android.view.View;

/**
 * Click handler on RegisterActivity40 that finishes that screen and then calls its gotoLgoin
 * method.
 */
class GotoLoginClickListener implements View.OnClickListener
{
	final RegisterActivity40	activity;
	
	GotoLoginClickListener(RegisterActivity40 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		this.activity.finish();
		// finish() takes effect later, so this call still runs on a live activity.
		this.activity.gotoLgoin();
	}
}
