/*
 * Fixes the HTTP method of ApiRequest subclasses to DELETE and sends no body data, so subclasses
 * supply only the URL and the result parsing.
 */
package com.norvelor.HealthCheck.network.request;

import com.norvelor.G7Annotation.Network.Http.G7HttpMethod;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;

public abstract class DeleteRequest extends ApiRequest {

	public DeleteRequest(OperationCallback callback) {
		super(callback);
	}

	@Override
	public G7HttpMethod getMethod() {
		return G7HttpMethod.DELETE;
	}
	
	@Override
	protected String[] getPostData() {
		return null;
	}

}
