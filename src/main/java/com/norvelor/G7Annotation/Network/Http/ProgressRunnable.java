/*
 * Wraps one callback with a progress array so RequestTask can post it to the main-looper Handler,
 * which then calls onRequestProgress with those values.
 */
package com.norvelor.G7Annotation.Network.Http;

import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;

class ProgressRunnable implements Runnable {
	final G7HttpRequestCallback callback;
	final RequestTask owner;
	final Integer[] progress;

	ProgressRunnable(RequestTask owner, G7HttpRequestCallback callback,
			Integer[] progress) {
		this.owner = owner;
		this.callback = callback;
		this.progress = progress;
	}

	@Override
	public void run() {
		callback.onRequestProgress(progress);
	}
}
