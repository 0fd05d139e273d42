/*
 * Receives the result of a remote fetch: either the new data or the exception.
 */
package com.norvelor.HealthCheck.manager;

public interface RemoteDataCallback {
    void onGetRemoteDataFinish(Object newData, Exception exception);
}
