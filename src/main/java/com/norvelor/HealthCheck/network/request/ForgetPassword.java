/*
 * Sends a GET request that asks the server for a password reset for a given user name, and parses
 * the JSON reply into a ForgetPasswordResult.
 */
package com.norvelor.HealthCheck.network.request;

import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.HealthCheck.network.OperationCallback;

import java.net.URLEncoder;

public class ForgetPassword extends GetRequest {
	private String phone;
	public ForgetPassword(String uname, OperationCallback callback) {
		super(callback);
		// The name is URL-encoded once here so it can be appended to the query string as is; the
		// one-argument encode uses the platform default charset.
		phone = URLEncoder.encode(uname);
	}

	@Override
	public String buildUrlQuery() {
		return "http://www.healthapp.example/api/do_sub4.php?Action=Forget&username="+phone;
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new ForgetPasswordResult(this);
	}

}
