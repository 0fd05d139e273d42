/*
 * Starts another upload pass with the application context when the handler runs it after an
 * incomplete pass.
 */
package com.norvelor.HealthCheck.network;

import android.content.Context;

class RetryUploadRunnable implements Runnable {
	final Context context;
	final MediaUploader uploader;

	RetryUploadRunnable(MediaUploader uploader, Context context) {
		this.uploader = uploader;
		this.context = context;
	}

	public void run() {
		uploader.uploadMedia(context.getApplicationContext());
	}
}
