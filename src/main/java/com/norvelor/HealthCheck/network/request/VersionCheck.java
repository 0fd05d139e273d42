/*
 * Posts version details to the automatic version-check action and parses the reply into a
 * VersionCheckResult, wrapped in an OperationResult.
 */
package com.norvelor.HealthCheck.network.request;

import android.content.Context;

import com.norvelor.BloodApp.AppVersion;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;

public class VersionCheck extends PostRequest {
	private String phone;
	
	public VersionCheck(OperationCallback callback) {
		super(callback);
	}

	@Override
	public String buildUrlQuery() {
		return "http://www.healthapp.example/api/do_sub4.php?Action=CheckVersion";
	}
	
	
	@Override
	protected String[] getPostData()
	{
		
		// Three name/value pairs in alternating order: the short API version under version, the
		// value of BloodApp.getInstance().getFuck() under package_name, and the fixed user_from
		// value.
		return new String[]{"version",AppVersion.getShortApiVersion(),"package_name", BloodApp.getInstance().getFuck(),"user_from", "china"};
	}

	@Override
	protected OperationResult parseResponseString(Context context,
			String responseString) {

		return new OperationResult((new VersionCheckResult(this)).fromJSONString(responseString));
	}
}
