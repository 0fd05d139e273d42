/*
 * Implements OperationCallback with empty handlers, so request success and failure both pass
 * without effect; it only keeps a reference to the data store it was built for.
 */
package com.norvelor.HealthCheck.database;

import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;

class OperationCallbackAdapter implements OperationCallback {

	final HealthCheckDataStore manager;
	OperationCallbackAdapter(HealthCheckDataStore dao) {
		this.manager = dao;
	}
	
	@Override
	public void operationExecutedSuccess(ApiRequest request, OperationResult operationResult) {
	}

	@Override
	public void operationExecutedFailed(ApiRequest request, Exception e) {
	}
}
