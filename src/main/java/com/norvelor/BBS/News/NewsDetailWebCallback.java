/*
 * Passes a detail-page response back to the fragment, choosing replace or append from the start
 * position the request was built with. Failures go to the wrapped base callback.
 */
package com.norvelor.BBS.News;

import android.content.Context;

import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;

class NewsDetailWebCallback extends ErrorToastCallback {
	NewsDetailWebCallback(NewsDetailFragment f, Context ctx, final int start, final OperationCallback cb) {
		super(ctx);
		fragment = f;
		callback = cb;
		pageIndex = start;
	}
	
	private final OperationCallback callback;
	final NewsDetailFragment fragment;
	final int pageIndex;
	
	@Override
	public void operationExecutedFailed(ApiRequest request, Exception exception) {
		callback.operationExecutedFailed(request, exception);
	}
	
	@Override
	public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
		// Start 0 replaces the list; any positive start, such as 20, appends.
		if ( pageIndex <= 0 ) {
			fragment.refreshListView(false, result);
		} else {
			fragment.refreshListView(true, result);
		}
	}
}
