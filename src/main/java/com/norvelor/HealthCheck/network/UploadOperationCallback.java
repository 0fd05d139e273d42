/*
 * Feeds one item's upload outcome back into UploadManager's chain: it records the result on the
 * item, then calls uploadMedia again with the same collection.
 */
package com.norvelor.HealthCheck.network;

import android.content.Context;

import com.norvelor.HealthCheck.upload.operation.UploadResult;

import java.util.Collection;

final class UploadOperationCallback implements OperationCallback {
	final UploadItem item;
	final Collection collection;
	final UploadCallback callback;
	final Context context;
	
	UploadOperationCallback(UploadItem mediaitem, Collection collection,
			UploadCallback callback, Context context) {
		this.item = mediaitem;
		this.collection = collection;
		this.callback = callback;
		this.context = context;
	}
	
	public void operationExecutedSuccess(ApiRequest request,
			OperationResult result) {
		// The data must be the upload.operation UploadResult, not this package's class of the same
		// name. Anything else counts as a failure and gets the marker, so the item is not picked
		// again in this sequence.
		if (result == null || result.getData() == null
				|| !(result.getData() instanceof UploadResult)) {
			item.uploadedUrl = UploadManager.sFailedURL;
		} else {
			UploadResult uResult = (UploadResult) result.getData();

			item.uploadedUrl = uResult.mFilePath;
		}

		UploadManager.uploadMedia(collection, callback, context);
	}

	@Override
	public void operationExecutedFailed(ApiRequest request, Exception exception) {
		item.uploadedUrl = UploadManager.sFailedURL;

		UploadManager.uploadMedia(collection, callback, context);
	}
}
