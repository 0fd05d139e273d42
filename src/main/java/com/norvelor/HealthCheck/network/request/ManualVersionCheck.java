/*
 * Posts the app's short API version to the manual version-check action and parses the JSON reply
 * into a ManualVersionResult, wrapped in an OperationResult.
 */
package com.norvelor.HealthCheck.network.request;

import android.content.Context;

import com.norvelor.BloodApp.AppVersion;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;

public class ManualVersionCheck extends PostRequest {
	private String phone;
	
	public ManualVersionCheck(OperationCallback callback) {
		super(callback);
	}

	@Override
	public String buildUrlQuery() {
		return "http://www.healthapp.example/api/do_sub4.php?Action=CheckVersionHand";
	}
	
	
	@Override
	protected String[] getPostData()
	{
		// Post data is a flat array of alternating names and values; here it holds one pair,
		// version and the short API version.
		return new String[]{"version",AppVersion.getShortApiVersion()};
	}

	@Override
	protected OperationResult parseResponseString(Context context,
			String responseString) {

		return new OperationResult((new ManualVersionResult(this)).fromJSONString(responseString));
	}
}
