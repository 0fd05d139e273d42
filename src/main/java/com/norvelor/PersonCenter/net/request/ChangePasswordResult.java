package com.norvelor.PersonCenter.net.request;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

/**
 * Reply to a password change: the server's msg text and a status string, where callers treat
 * "success" as done.
 */
public class ChangePasswordResult extends JSONableObject
{
	@JSONDict(key = "msg")
	public String	msg;
	@JSONDict(key = "status")
	public String	status;
}
