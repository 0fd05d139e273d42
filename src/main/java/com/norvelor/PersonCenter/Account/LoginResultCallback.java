/*
 * Handles the server reply to a manual login from CChongLoginActivity40. On status "success" the
 * user in res gets the password that was typed, read from activity.mPassword, becomes the current
 * BloodApp user, and is saved under preference keys "cc1" to "cc4". The activity then returns
 * RESULT_OK and closes, and push registration sync is attempted. Any other status toasts the
 * server msg and dismisses the "login" dialog, so the form can be submitted again. Network
 * failures are left to the inherited ErrorToastCallback handling.
 */
package com.norvelor.PersonCenter.Account;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.push.MiRegIdSync;
import com.norvelor.PersonCenter.net.request.LoginResult;
import com.norvelor.user.model.CCUser;

class LoginResultCallback extends ErrorToastCallback
{
	final CChongLoginActivity40	activity;
	
	LoginResultCallback(CChongLoginActivity40 activity, Context ctx)
	{
		super(ctx);
		
		this.activity = activity;
	}
	
	@Override
	public void operationExecutedSuccess(ApiRequest req, OperationResult result)
	{
		try
		{
			LoginResult login = (LoginResult) result.getData();
			if ("success".equals(login.status))
			{
				CCUser user = login.res;
				user.setPassword(this.activity.mPassword);
				BloodApp.getInstance().setCCUser(user);
				PreferenceUtils.set(this.activity.getApplication(), "cc1", user.Username);
				PreferenceUtils.set(this.activity.getApplication(), "cc2", this.activity.mPassword);
				PreferenceUtils.set(this.activity.getApplication(), "cc3", user.Fix);
				PreferenceUtils.set(this.activity.getApplication(), "cc4", user.FixTime);
				
				// The result has to be set before finish(), or the caller does not receive
				// RESULT_OK.
				this.activity.setResult(Activity.RESULT_OK);
				this.activity.finish();
				MiRegIdSync.trySyncMiRegID(this.activity.getApplicationContext());
			}
			else
			{
				Toast.makeText(this.activity, login.msg, Toast.LENGTH_LONG).show();
				this.activity.dismissDialog("login");
			}
		}
		catch (Exception pe)
		{
			pe.printStackTrace();
		}
	}
}
