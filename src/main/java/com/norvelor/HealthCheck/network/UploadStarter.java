/*
 * Thread body for startUpload: it runs the first upload pass off the caller's thread, using the
 * application context.
 */
package com.norvelor.HealthCheck.network;

import android.content.Context;

class UploadStarter implements Runnable {
    final MediaUploader uploader;
    final Context context;
    
    UploadStarter(MediaUploader uploader, Context context) {
    	this.uploader = uploader;
    	this.context = context;
    }
    
    public void run()
    {
        uploader.uploadMedia(context.getApplicationContext());
    }
}
