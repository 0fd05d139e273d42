/*
 * A callback whose success and failure handlers both do nothing. Step-record uploads that use
 * PedometerManager's callback field therefore end without any reaction to the server's reply. The
 * stored outer reference is not read here.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer;

import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;

class EmptyOperationListener implements OperationCallback {
    final PedometerManager outer;

    EmptyOperationListener(PedometerManager outer) {
        this.outer = outer;
    }

    @Override
    public void operationExecutedSuccess(ApiRequest request, OperationResult result) {

    }

    @Override
    public void operationExecutedFailed(ApiRequest request, Exception ex) {
    }
}
