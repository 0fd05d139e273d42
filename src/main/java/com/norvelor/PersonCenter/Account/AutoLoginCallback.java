/*
 * Handles the reply to a login made without typed credentials for LoginActivity40_V2, and closes
 * that activity on every outcome the code reaches. Only a reply whose status equals "success"
 * first installs the returned user in BloodApp with a fixed literal password, tries push
 * registration sync, and saves username, that literal and two further user fields under preference
 * keys "cc1" to "cc4". The failure handler is overridden here, so a network error only finishes
 * the activity.
 */
package com.norvelor.PersonCenter.Account;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.push.MiRegIdSync;
import com.norvelor.PersonCenter.net.request.LoginResult;
import com.norvelor.user.model.CCUser;

class AutoLoginCallback extends ErrorToastCallback
{
	final LoginActivity40_V2	activity;
	
	AutoLoginCallback(LoginActivity40_V2 activity, Context ctx)
	{
		super(ctx);
		
		this.activity = activity;
	}
	
	@Override
	public void operationExecutedFailed(ApiRequest req, Exception error)
	{
		// Overrides the inherited ErrorToastCallback failure handling, so no error is reported
		// from this path.
		this.activity.finish();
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
				user.setPassword("11111111");
				BloodApp.getInstance().setCCUser(user);
				MiRegIdSync.trySyncMiRegID(this.activity.getApplicationContext());
				
				PreferenceUtils.set(this.activity.getApplication(), "cc1", user.Username);
				PreferenceUtils.set(this.activity.getApplication(), "cc2", "11111111");
				PreferenceUtils.set(this.activity.getApplication(), "cc3", user.Fix);
				PreferenceUtils.set(this.activity.getApplication(), "cc4", user.FixTime);
				
				this.activity.finish();
			}
			else
			{
				this.activity.finish();
			}
		}
		catch (Exception pe)
		{
			pe.printStackTrace();
		}
	}
}
