package com.norvelor.PersonCenter.net.request;

import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.request.GetRequest;

/**
 * GET request that sends a user id, a registration id and a device id. The query is built by plain
 * concatenation, not String.format, so each value appears unchanged and a null value appears as
 * the text "null".
 */
public class SyncRegIdRequest extends GetRequest
{
	private String	mUseID;
	private String	mRegID;
	private String	mDeviceID;

	public SyncRegIdRequest(String mUseID, String mRegID, String mDeviceID, OperationCallback callback)
	{
		super(callback);
		this.mUseID = mUseID;
		this.mRegID = mRegID;
		this.mDeviceID = mDeviceID;
	}

	@Override
	public String buildUrlQuery()
	{
		return "http://www.healthapp.example/api/do_sub4.php?Action=syncRegID&user_id=" + this.mUseID + "&reg_id=" + this.mRegID + "&device_id=" + this.mDeviceID;

	}
}
