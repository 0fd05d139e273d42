/*
 * Network callback for a WebHistoryBarChatFragment request: failures are forwarded to a wrapped
 * OperationCallback, and a success refreshes the fragment's list with the result, passing true
 * only when the stored mode is positive.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;

class RefreshOperationCallback extends ErrorToastCallback {
	final OperationCallback callback;
	final WebHistoryBarChatFragment fragment;
	final int mode;

	RefreshOperationCallback(
			WebHistoryBarChatFragment paramWebHistoryBarChatFragment,
			Context paramContext, int paramInt,
			OperationCallback paramOperationCallback) {
		super(paramContext);
		this.fragment = paramWebHistoryBarChatFragment;
		this.mode = paramInt;
		this.callback = paramOperationCallback;
	}

	/**
	 * Only the wrapped callback sees a failure; the fragment's list is not refreshed.
	 */
	public void operationExecutedFailed(ApiRequest paramApiRequest,
			Exception paramException) {
		this.callback.operationExecutedFailed(paramApiRequest, paramException);
	}

	public void operationExecutedSuccess(ApiRequest paramApiRequest,
			OperationResult paramOperationResult) {
		// A mode of 0 or below passes false, e.g. mode 0 gives false and mode 2 gives true.
		if(this.mode <= 0){
			fragment.refreshListView(false, paramOperationResult);
		}else{
			fragment.refreshListView(true, paramOperationResult);
		}
	}
}
