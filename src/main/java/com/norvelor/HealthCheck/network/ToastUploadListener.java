/*
 * Shows an upload-failed toast when the callback brings an exception or no items, and otherwise
 * hands the first item to onUploadSucceed, which subclasses override.
 */
package com.norvelor.HealthCheck.network;

import android.content.Context;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

import java.util.Collection;

public class ToastUploadListener implements UploadCallback {

	private Context context;

	public ToastUploadListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onUploadReturn(Collection<UploadItem> items, Exception exception) {
		if (exception != null) {
			exception.printStackTrace();
			Toast.makeText(context, R.string.upload_failed,
					Toast.LENGTH_SHORT).show();

			return;
		}

		if (items == null || !items.iterator().hasNext()) {
			Toast.makeText(context, R.string.upload_failed,
					Toast.LENGTH_SHORT).show();

			return;
		}

		// Success is judged only by the absence of an exception; the item's uploadedUrl is not
		// checked here.
		UploadItem item = items.iterator().next();
		
		onUploadSucceed(item);
	}
	
	public void onUploadSucceed(UploadItem item) {
		// Default implementation does nothing
	}
}
