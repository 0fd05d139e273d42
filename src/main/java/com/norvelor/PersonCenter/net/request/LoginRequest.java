package com.norvelor.PersonCenter.net.request;

import android.content.Context;

import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.HealthCheck.network.request.GetRequest;

/**
 * GET request that sends a username and password in the query for a login. The response is parsed
 * into a LoginResult and wrapped in an OperationResult. RegisterRequest parses its replies into
 * the same type, and the login and registration callbacks read its status, msg and res.
 */
public class LoginRequest extends GetRequest
{
	private String	mUsername;
	private String	mPassword;
	
	public LoginRequest(String username, String password, OperationCallback callback)
	{
		super(callback);
		this.mUsername = username;
		this.mPassword = password;
	}
	
	@Override
	public String buildUrlQuery()
	{
		return String.format("http://www.healthapp.example/api/do_sub4.php?Action=userLogin&username=%s&password=%s", this.mUsername, this.mPassword);
	}
	
	@Override
	protected OperationResult parseResponseString(Context ctx, String result)
	{
		return new OperationResult(new LoginResult().fromJSONString(result));
	}
}
