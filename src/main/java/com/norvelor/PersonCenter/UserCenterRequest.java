/*
 * A GET request whose query is exactly the string passed to the constructor. The response is
 * parsed into a UserCenterResult, which keeps a reference back to this request.
 */
package com.norvelor.PersonCenter;

import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.HealthCheck.network.OperationCallback;

public class UserCenterRequest extends com.norvelor.HealthCheck.network.request.GetRequest
{
    private String mURL;
    
    public static final int DEFAULT_BOARD_ID = 1;

    @Override
    public String buildUrlQuery()
    {
        return mURL;
    }

    @Override
    protected JSONableObject prepareResultObject()
    {
        return new UserCenterResult(this);
    }

    public UserCenterRequest(String json, OperationCallback callback)
    {
        super(callback);

        mURL = json;
    }
}
