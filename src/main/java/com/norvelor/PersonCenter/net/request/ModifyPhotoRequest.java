package com.norvelor.PersonCenter.net.request;

import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.request.GetRequest;

/**
 * GET request that sends a photo value along with the username and password. Unlike
 * ModifyNicknameRequest, none of the three strings is URL-encoded here; each goes into the query
 * as passed.
 */
public class ModifyPhotoRequest extends GetRequest
{
	private String	mUsername;
	private String	mPassword;
	private String	mPhoto;

	public ModifyPhotoRequest(String username, String oldPassword, String photo, OperationCallback callback)
	{
		super(callback);
		this.mUsername = username;
		this.mPassword = oldPassword;
		this.mPhoto = photo;
	}

	@Override
	public String buildUrlQuery()
	{
		return String.format("http://www.healthapp.example/api/do_sub4.php?Action=modify_photo&username=%s&password=%s&photo=%s", this.mUsername, this.mPassword,
				this.mPhoto);
	}
}
