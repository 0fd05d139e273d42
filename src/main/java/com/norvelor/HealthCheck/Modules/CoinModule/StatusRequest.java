/*
 * GET request whose URL is exactly the string passed to the constructor, with no query built from
 * fields. Responses are parsed into a new StatusResult that keeps a reference back to this
 * request.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.request.GetRequest;

public class StatusRequest extends GetRequest {

    private String mURL;
    public static final int DEFAULT_BOARD_ID = 1;

    public StatusRequest(String url, OperationCallback callback) {
        super(callback);
        mURL = url;
    }

    @Override
    public String buildUrlQuery() {
        return mURL;
    }

    @Override
    protected JSONableObject prepareResultObject() {
        return new StatusResult(this);
    }
}
