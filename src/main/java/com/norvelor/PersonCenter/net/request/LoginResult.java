package com.norvelor.PersonCenter.net.request;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.user.model.CCUser;

/**
 * Login or registration reply: msg and status strings plus a CCUser object under "res", mapped by
 * JSONDict keys.
 */
public class LoginResult extends JSONableObject
{
	@JSONDict(key = "msg")
	public String	msg;
	@JSONDict(key = "status")
	public String	status;
	@JSONDict(key = "res")
	public CCUser		res;
}
