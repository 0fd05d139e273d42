package com.norvelor.PersonCenter.net.request;

import android.content.Context;

import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.HealthCheck.network.request.GetRequest;

import java.net.URLEncoder;

/**
 * GET request that creates an account and parses the reply as a LoginResult. This is the same
 * shape a login returns, which RegisterResultCallback relies on to sign the user in. Four
 * constructors take growing parameter lists. Every query still carries all five parameters, and
 * any value a constructor does not set goes out empty.
 */
public class RegisterRequest extends GetRequest
{
	/**
	 * The empty defaults keep unset parameters blank; with null, %s would print "null". For
	 * example, the two-argument form yields usertype=&nickname=&userface=.
	 */
	private String	mUsername	= "";
	private String	mPassword	= "";
	private String	mUserType	= "";
	private String	mNickname	= "";
	private String	mUserFace	= "";
	
	public RegisterRequest(String username, String password, OperationCallback callback)
	{
		super(callback);
		
		this.mUsername = username;
		this.mPassword = password;
	}
	
	public RegisterRequest(String username, String password, String userType, OperationCallback callback)
	{
		super(callback);
		
		this.mUsername = username;
		this.mPassword = password;
		this.mUserType = userType;
	}
	
	public RegisterRequest(String username, String password, String userType, String nickname, OperationCallback callback)
	{
		super(callback);
		this.mUsername = username;
		this.mPassword = password;
		this.mUserType = userType;
		// The nickname is encoded at construction, and the query inserts this stored encoded text.
		this.mNickname = URLEncoder.encode(nickname);
	}
	
	public RegisterRequest(String username, String password, String userType, String nickname, String userFace, OperationCallback callback)
	{
		super(callback);
		this.mUsername = username;
		this.mPassword = password;
		this.mUserType = userType;
		this.mNickname = URLEncoder.encode(nickname);
		// Only nickname and userface are encoded; username, password and userType go out as given.
		this.mUserFace = URLEncoder.encode(userFace);
	}
	
	@Override
	public String buildUrlQuery()
	{
		return String.format("http://www.healthapp.example/api/do_sub4.php?Action=userRegister&username=%s&password=%s&usertype=%s&nickname=%s&userface=%s",
				this.mUsername, this.mPassword, this.mUserType, this.mNickname, this.mUserFace);
	}
	
	@Override
	protected OperationResult parseResponseString(Context ctx, String result)
	{
		return new OperationResult(new LoginResult().fromJSONString(result));
	}
}
