/*
 * Carries one callback and a cancelled RequestTask's response so the cancellation can be posted to
 * a Handler and reported through onRequestCancelled on that handler's thread.
 */
package com.norvelor.G7Annotation.Network.Http;

import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;

class CancelledRunnable implements Runnable {
	final G7HttpRequestCallback callback;
	final G7HttpResponse response;
	final RequestTask owner;

	CancelledRunnable(RequestTask owner, G7HttpRequestCallback callback,
			G7HttpResponse response) {
		this.owner = owner;
		this.callback = callback;
		this.response = response;
	}

	@Override
	public void run() {
		callback.onRequestCancelled(response);
	}
}
