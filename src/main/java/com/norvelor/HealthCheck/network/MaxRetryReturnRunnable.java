/*
 * Tells the uploader's listener, if any, that retries ran out, passing the full task list
 * (uploaded and pending items alike) with a new MaxRetryException.
 */
package com.norvelor.HealthCheck.network;

import java.util.Collection;

class MaxRetryReturnRunnable implements Runnable {
	final MediaUploader uploader;

	MaxRetryReturnRunnable(MediaUploader uploader) {
		this.uploader = uploader;
	}

	public void run() {
		if (uploader.mListener != null) {
			Collection items = uploader.mTasksList;
			MaxRetryException exception = new MaxRetryException();
			uploader.mListener.onUploadReturn(items, exception);
		}
	}
}
