/*
 * Fixes the HTTP method to POST; unlike GetRequest and DeleteRequest, it leaves getPostData to
 * each subclass.
 */
package com.norvelor.HealthCheck.network.request;

import com.norvelor.G7Annotation.Network.Http.G7HttpMethod;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;

public abstract class PostRequest extends ApiRequest {
	public PostRequest(OperationCallback callback) {
		super(callback);
	}
	
	@Override
	public G7HttpMethod getMethod() {
		return G7HttpMethod.POST;
	}
}
