/*
 * Follows up the saving of age and sex started from a BmiCalcClickListener, reaching the activity
 * through listener.activity. On success the server change is copied to the current BloodApp user,
 * which is then stored back. On failure a short toast shows the exception text, or the
 * default_network_error string when no exception was passed.
 */
package com.norvelor.PersonCenter.Account;

import android.content.Context;
import android.widget.Toast;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.user.model.CCUser;

class SexAgeSaveCallback extends ErrorToastCallback
{
	final BmiCalcClickListener	listener;
	
	SexAgeSaveCallback(BmiCalcClickListener listener, Context ctx)
	{
		super(ctx);
		
		this.listener = listener;
	}
	
	@Override
	public void operationExecutedFailed(ApiRequest req, Exception error)
	{
		if (error == null)
		{
			Toast.makeText(listener.activity, this.listener.activity.getString(R.string.default_network_error), Toast.LENGTH_SHORT).show();
			
		}
		else
		{
			Toast.makeText(listener.activity, error.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void operationExecutedSuccess(ApiRequest req, OperationResult result)
	{
		// 这里同步到app
		CCUser ccUser = BloodApp.getInstance().getCCUser();
		// The activity fields are read when the reply arrives, so values edited after the request
		// was sent are the ones stored. For example, mbMale false gives Sex "female".
		if (this.listener.activity.mbMale)
		{
			ccUser.Sex = "male";
		}
		else
		{
			ccUser.Sex = "female";
		}
		ccUser.Age = this.listener.activity.mAge;
		BloodApp.getInstance().setCCUser(ccUser);
	}
}
