/*
 * Defines a GET request to one fixed banner-control endpoint whose JSON reply is parsed into a
 * ThirdAdCtlResult.
 */
package com.norvelor.network;

import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.request.GetRequest;

public class ThirdAdCtlRequest extends GetRequest{
	public ThirdAdCtlRequest(OperationCallback callback) {
		super(callback);
	}

	@Override
	public String buildUrlQuery() {
		return "http://api.healthapp.example/api/do_banner.php?Action=getThirdADCtl_4free";
	}

	@Override
	protected JSONableObject prepareResultObject() {
		// Creates a new result object for each response, linked back to this request.
		return new ThirdAdCtlResult(this);
	}

}
