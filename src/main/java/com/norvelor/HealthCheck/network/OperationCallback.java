/*
 * Receives the outcome of an ApiRequest; AudioLoader calls both methods with null arguments.
 */
package com.norvelor.HealthCheck.network;

public abstract interface OperationCallback {

    /** 失败回调处理 */
    void operationExecutedFailed(ApiRequest request, Exception e);

    /** 成功回调处理 */
    void operationExecutedSuccess(ApiRequest request, OperationResult result);

}
