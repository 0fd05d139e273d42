/*
 * Ends a password-reset submission from FindPasswordActivity; both paths dismiss the dialog tagged
 * "submitting". On failure the exception text is toasted and the screen stays open for another
 * try. On success the pass_link_sent message is shown and the activity closes.
 */
package com.norvelor.PersonCenter.Account;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;

class FindPasswordCallback implements OperationCallback
{
	final FindPasswordActivity	activity;
	
	FindPasswordCallback(FindPasswordActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void operationExecutedFailed(ApiRequest req, Exception error)
	{
		this.activity.dismissDialog("submitting");
		this.activity.showToast(error.toString());
	}
	
	@Override
	public void operationExecutedSuccess(ApiRequest req, OperationResult result)
	{
		this.activity.showToast(R.string.pass_link_sent);
		this.activity.dismissDialog("submitting");
		this.activity.finish();
	}
}
