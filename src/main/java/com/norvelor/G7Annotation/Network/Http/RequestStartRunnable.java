/*
 * Posted by RequestTask once per callback before the request runs, so each callback's
 * onRequestStart fires on the Handler's thread.
 */
package com.norvelor.G7Annotation.Network.Http;

import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;

class RequestStartRunnable implements Runnable {
	final G7HttpRequestCallback callback;
	final RequestTask owner;

	RequestStartRunnable(RequestTask owner, G7HttpRequestCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onRequestStart();
	}
}
