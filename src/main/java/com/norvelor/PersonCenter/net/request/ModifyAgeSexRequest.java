package com.norvelor.PersonCenter.net.request;

import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.request.GetRequest;

/**
 * GET request that sends age and sex along with the username and password. All four strings go
 * into the query exactly as passed. No parsing is overridden, so the reply is handled by
 * GetRequest's own behaviour.
 */
public class ModifyAgeSexRequest extends GetRequest
{
	private String	mUsername;
	private String	mPassword;
	private String mAge;
	private String mSex;

	public ModifyAgeSexRequest(String username, String oldPassword, String age , String sex, OperationCallback callback)
	{
		super(callback);
		this.mUsername = username;
		this.mPassword = oldPassword;
		this.mAge = age;
		this.mSex = sex;
	}

	@Override
	public String buildUrlQuery()
	{
		return String.format("http://www.healthapp.example/api/do_sub4.php?Action=modify_age_sex&username=%s&password=%s&age=%s&sex=%s", this.mUsername, this.mPassword,
				this.mAge, this.mSex);
	}
}
