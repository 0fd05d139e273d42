/*
 * Applies a password change made from ModifyPasswordActivity. When status equals "success", the
 * current BloodApp user gets mNewPassowrd and is stored back, a success toast is shown, the new
 * password replaces the value saved under preference key "cc2", and the screen closes. Any other
 * status toasts the server msg and keeps the screen open. Only "cc2" is rewritten; the username
 * and the other stored keys keep their values.
 */
package com.norvelor.PersonCenter.Account;

import android.content.Context;
import android.widget.Toast;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.ChangePasswordResult;
import com.norvelor.user.model.CCUser;

class ModifyPasswordCallback extends ErrorToastCallback
{
	final ModifyPasswordActivity	activity;
	
	ModifyPasswordCallback(ModifyPasswordActivity activity, Context ctx)
	{
		super(ctx);
		
		this.activity = activity;
	}
	
	@Override
	public void operationExecutedSuccess(ApiRequest req, OperationResult result)
	{
		try
		{
			ChangePasswordResult modifyPwd = (ChangePasswordResult) result.getData();
			if ("success".equals(modifyPwd.status))
			{
				// Needs a current user. If getCCUser returns null, the exception is caught below
				// and nothing is saved.
				CCUser user = BloodApp.getInstance().getCCUser();
				user.setPassword(this.activity.mNewPassowrd);
				BloodApp.getInstance().setCCUser(user);
				
				Toast.makeText(this.activity, this.activity.getString(R.string.modifypassword_modify_success), Toast.LENGTH_LONG).show();
				PreferenceUtils.set(this.activity.getApplication(), "cc2", this.activity.mNewPassowrd);
				this.activity.finish();
			}
			else
			{
				Toast.makeText(this.activity, modifyPwd.msg, Toast.LENGTH_LONG).show();
			}
		}
		catch (Exception pe)
		{
			pe.printStackTrace();
		}
	}
}
