/*
 * Delivers the full task list and the stored error to the uploader's listener when the handler
 * runs it; nothing happens when no listener is set.
 */
package com.norvelor.HealthCheck.network;

import java.util.Collection;

class UploadReturnRunnable implements Runnable {
    final MediaUploader uploader;
    final Exception error;
    
    UploadReturnRunnable(MediaUploader uploader, Exception exception) {
    	this.uploader = uploader;
    	this.error = exception;
    }
    
    public void run()
    {
        if (uploader.mListener != null)
        {
            Collection items = uploader.mTasksList;
            Exception exception = error;
            uploader.mListener.onUploadReturn(items, exception);
        }
    }
}
