/*
 * Uploads a collection of items one at a time through a shared RequestScheduler, chaining the
 * steps through UploadOperationCallback. Each call to uploadMedia sends the first item whose
 * uploadedUrl is empty. The callback stores the remote path, or the sFailedURL marker on failure,
 * and then calls uploadMedia again. When no empty item is left, the markers are reset to null and
 * the caller's callback gets the items, plus a PartialUploadException if any failed.
 */
package com.norvelor.HealthCheck.network;

import android.content.Context;
import android.text.TextUtils;

import com.norvelor.Common.Utility.BitmapUtils;
import com.norvelor.Common.Utility.ScaledImage;
import com.norvelor.HealthCheck.upload.operation.FileUploadRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UploadManager {
	protected static UploadManager sInstance = null;

	protected RequestScheduler mScheduler = null;

	protected static final String sFailedURL = "failed_url";

	protected static UploadManager sharedInstance() {
		if (sInstance == null) {
			sInstance = new UploadManager();
		}

		return sInstance;
	}

	public static void uploadMedia(Collection<UploadItem> items,
			UploadCallback callback, Context ctx) {
		UploadItem nextItem = null;

		for (UploadItem item : items) {
			if (TextUtils.isEmpty(item.uploadedUrl)) {
				nextItem = item;
				break;
			}
		}

		// An empty collection reaches this branch at once and reports no exception.
		if (nextItem == null) {
			Exception e = null;

			for (UploadItem item : items) {
				// No item is empty here, so uploadedUrl is non-null. Example: A fails and B
				// succeeds, so A goes back to null and one exception covers the whole call.
				if (item.uploadedUrl.equals(sFailedURL)) {
					item.uploadedUrl = null;
					e = e == null ? new PartialUploadException() : e;
				}
			}

			callback.onUploadReturn(items, e);
		} else {
			String type = "";
			String path = nextItem.path;

			// Set type & scale path
			if (nextItem.contentType == MediaType.AUDIO) {
				type = "audio";
			} else if (nextItem.contentType == MediaType.IMAGE) {
				type = "image";

				ScaledImage scaledImage = BitmapUtils.scaleImageToWithSize(
						nextItem.path, 1280, 1280);
				if (scaledImage != null) {
					path = scaledImage.imageUri;
				}
			}

			FileUploadRequest or = new FileUploadRequest(type, path,
					new UploadOperationCallback(nextItem, items, callback, ctx));

			or.sendOperation(UploadManager.sharedInstance()
					.getScheduler(ctx));
		}
	}

	public static void uploadOneMedia(Context context, UploadItem item,
			UploadCallback callback) {
		List<UploadItem> items = new ArrayList<UploadItem>();
		items.add(item);

		UploadManager.uploadMedia(items, callback, context);
	}

	protected RequestScheduler getScheduler(Context context) {
		if (mScheduler == null) {
			mScheduler = new RequestScheduler(context.getApplicationContext());
		}

		return mScheduler;
	}
}
