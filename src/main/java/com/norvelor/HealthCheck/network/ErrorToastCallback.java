/*
 * Reports failed API operations to the user as a short toast and ignores successful ones.
 */
package com.norvelor.HealthCheck.network;

import android.content.Context;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

public class ErrorToastCallback implements OperationCallback {

	private Context context;

	public ErrorToastCallback(Context context) {
		this.context = context;
	}

	@Override
	public void operationExecutedFailed(ApiRequest request, Exception exception) {
		// A null exception falls back to the app's default network error string; otherwise the
		// toast shows the exception's toString text, which includes its class name.
		if (exception == null) {
			Toast.makeText(context,
					context.getString(R.string.default_network_error),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, exception.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void operationExecutedSuccess(ApiRequest request,
			OperationResult result) {
	}
}
