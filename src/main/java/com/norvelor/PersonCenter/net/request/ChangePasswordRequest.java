package com.norvelor.PersonCenter.net.request;

import android.content.Context;

import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.HealthCheck.network.request.GetRequest;

/**
 * GET request that asks the server to replace a user's password. Username, current password and
 * new password are sent in the query. The reply text is parsed in parseResponseString into a
 * ChangePasswordResult, which is wrapped in an OperationResult for the callback.
 * ModifyPasswordCallback casts the reply to ChangePasswordResult.
 */
public class ChangePasswordRequest extends GetRequest
{
	private String	mUsername;
	private String	mPassword;
	private String	mNewPassword;
	
	public ChangePasswordRequest(String username, String oldPassword, String newPassword, OperationCallback callback)
	{
		super(callback);
		this.mUsername = username;
		this.mPassword = oldPassword;
		this.mNewPassword = newPassword;
	}
	
	@Override
	public String buildUrlQuery()
	{
		return String.format("http://www.healthapp.example/api/do_sub4.php?Action=userChangePassword&username=%s&password=%s&new_password=%s", this.mUsername,
				this.mPassword, this.mNewPassword);
	}
	
	@Override
	protected OperationResult parseResponseString(Context ctx, String result)
	{
		// Each response fills a new result object, so no data carries over from earlier replies.
		return new OperationResult(new ChangePasswordResult().fromJSONString(result));
	}
}
