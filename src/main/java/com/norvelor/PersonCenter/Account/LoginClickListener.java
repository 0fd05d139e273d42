package com.norvelor.PersonCenter.Account;

import android.text.TextUtils;
import android.view.View;

import com.norvelor.HealthCheck.R;

/**
 * Validates the login form and starts a login. The trimmed username and password are written into
 * the activity's mUserName and mPassword fields, and LoginResultCallback later reads mPassword
 * from there, so these fields must be set before LoginMe runs.
 */
class LoginClickListener implements View.OnClickListener
{
	final CChongLoginActivity40	activity;
	
	LoginClickListener(CChongLoginActivity40 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		this.activity.mUserName = this.activity.mUsernameEdit.getText().toString().trim();
		this.activity.mPassword = this.activity.mPasswordEdit.getText().toString().trim();
		// Username is checked first, so with both fields empty only the username hint is shown;
		// input made only of spaces counts as empty because of the trim.
		if (TextUtils.isEmpty(this.activity.mUserName))
		{
			this.activity.showToast(R.string.login_username_hint);
		}
		else if (TextUtils.isEmpty(this.activity.mPassword))
		{
			this.activity.showToast(R.string.login_password_hint);
		}
		else
		{
			// Clears any earlier "login" dialog before showing a fresh one for this attempt.
			this.activity.dismissDialog("login");
			this.activity.showDialog(R.string.loggingin_hint, "login");
			this.activity.LoginMe();
		}
	}
}
