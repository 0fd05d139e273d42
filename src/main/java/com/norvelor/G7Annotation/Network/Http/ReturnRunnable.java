/*
 * Holds a finished request's response for one callback; RequestTask posts it to the main-looper
 * Handler so onRequestReturn runs there rather than on the worker thread.
 */
package com.norvelor.G7Annotation.Network.Http;

import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;

class ReturnRunnable implements Runnable {
	final G7HttpRequestCallback callback;
	final G7HttpResponse response;
	final RequestTask owner;

	ReturnRunnable(RequestTask owner, G7HttpRequestCallback callback,
			G7HttpResponse response) {
		this.owner = owner;
		this.callback = callback;
		this.response = response;
	}

	@Override
	public void run() {
		callback.onRequestReturn(response);
	}
}
