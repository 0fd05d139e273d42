/*
 * Receives the outcome of the history request sent by UserAccount.login. On failure, the
 * exception's stack trace is printed and nothing else happens.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.account;

import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;

class LoginCallback implements OperationCallback {
	final UserAccount account;
	
	LoginCallback(UserAccount account){
		this.account = account;
	}
	
	@Override
	public void operationExecutedFailed(ApiRequest request, Exception e) {
		e.printStackTrace();
	}

	@Override
	public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
	}
	
}
