package com.norvelor.PersonCenter.net.request;

import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.request.GetRequest;

import java.net.URLEncoder;

/**
 * GET request that sends a new nickname along with the username and password. The nickname is
 * URL-encoded once in the constructor, so the field holds the encoded form; for example "a b"
 * becomes "a+b". The other two values are inserted unchanged.
 */
public class ModifyNicknameRequest extends GetRequest
{
	private String	mUsername;
	private String	mPassword;
	private String	mNickname;
	
	public ModifyNicknameRequest(String username, String oldPassword, String nickname, OperationCallback callback)
	{
		super(callback);
		this.mUsername = username;
		this.mPassword = oldPassword;
		// The one-argument encode uses the platform default charset.
		this.mNickname = URLEncoder.encode(nickname);
	}
	
	@Override
	public String buildUrlQuery()
	{
		return String.format("http://www.healthapp.example/api/do_sub4.php?Action=modify_nickname&username=%s&password=%s&nickname=%s", this.mUsername,
				this.mPassword, this.mNickname);
	}
}
