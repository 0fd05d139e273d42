/*
 * Background thread that uploads the activity's selected file. It then either toasts a failure or
 * passes the file's last path segment to modifyPhoto.
 */
package com.norvelor.PersonCenter.Account;

import android.os.Looper;

import com.norvelor.HealthCheck.R;
import com.norvelor.network.HttpAdapter;

class PhotoUploadThread extends Thread {

	final AddDetailInfoActivity activity;
	PhotoUploadThread(AddDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A Looper is prepared so that toasts and requests made from this thread have a message
		// queue. quitSafely before loop lets queued messages run and then lets the thread end.
		Looper.prepare();

		HttpAdapter uploader = new HttpAdapter(activity);
		String result = uploader.uploadFile(activity.mUploadFilePath, "http://www.healthservice.example/api/upload.php", "");

		activity.dismissProgressDialog();
		if (result == null || result.contains("error")) {
			activity.showToast(R.string.upload_failed);
		} else {
			String[] c = activity.mUploadFilePath.split("/");
			if (c.length >= 1) {
				activity.modifyPhoto(c[c.length - 1]);
			}
		}
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
