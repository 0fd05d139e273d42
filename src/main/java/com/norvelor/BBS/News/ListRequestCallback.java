/*
 * Connects a news-list request to NewsListFragment. The page passed at construction decides
 * whether a successful result is appended to the list or replaces it. Failures go straight to the
 * supplied OperationCallback.
 */
package com.norvelor.BBS.News;

import android.content.Context;

import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;

class ListRequestCallback extends ErrorToastCallback {

	final OperationCallback listener;
	final NewsListFragment fragment;
	final int page;

	ListRequestCallback(NewsListFragment f, Context c, final int _p, OperationCallback cb) {
		super(c);

		fragment = f;
		page = _p;
		listener = cb;
	}

	@Override
	public void operationExecutedFailed(ApiRequest request, Exception ex) {
		// Passes failures to the listener without calling the superclass method. The listener is
		// never told of a success, which only goes to refreshListView.
		listener.operationExecutedFailed(request, ex);
	}

	/*
	 * Network request succeeded: a positive page appends, otherwise the list is replaced.
	 */
	@Override
	public void operationExecutedSuccess(ApiRequest request, OperationResult result) {

		if(page <= 0){
			fragment.refreshListView(false, result);
		}else{
			fragment.refreshListView(true, result);
		}
	}

}
