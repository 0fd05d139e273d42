/*
 * Builds the GET query that fetches a user's records of one type and supplies the
 * GetDataByTimeResult the reply is read into; WebHistoryBarChatFragment.initData sends it.
 */
package com.norvelor.DataRecorder.sync;

import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.request.GetRequest;

import java.net.URLEncoder;

/**
 * Asks the server for every record of one type that a user has uploaded.
 */
public class GetDataByTimeRequest extends GetRequest {
	private String mType;
	private String mUsername;

	public GetDataByTimeRequest(String type, String username, OperationCallback callback) {
		super(callback);
		mType = type;
		mUsername = username;
	}

	@Override
	public String buildUrlQuery() {
		// Both parameters are URL-encoded, so a name with spaces or & stays one parameter.
		return "http://www.healthapp.example/api/do_sub4.php?Action=getDataByTime&type=" + URLEncoder.encode(mType)
				+ "&username=" + URLEncoder.encode(mUsername);
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new GetDataByTimeResult();
	}
}
