/*
 * Delivers the full task list with a null exception to the uploader's listener, and does nothing
 * when no listener is set.
 */
package com.norvelor.HealthCheck.network;

import java.util.Collection;

class SuccessReturnRunnable implements Runnable {
	final MediaUploader uploader;

	SuccessReturnRunnable(MediaUploader uploader) {
		this.uploader = uploader;
	}

	public void run() {
		if (uploader.mListener != null) {
			Collection items = uploader.mTasksList;
			uploader.mListener.onUploadReturn(items, null);
		}
	}
}
