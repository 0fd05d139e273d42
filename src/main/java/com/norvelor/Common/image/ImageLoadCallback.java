package com.norvelor.Common.image;

import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.HealthCheck.network.WebImageListener;

/**
 * Bridges a download operation to a listener; the decoded bitmap is read from the ImageRequest,
 * not from the operation result.
 */
class ImageLoadCallback implements OperationCallback{
	final WebImageListener listener;
	final ImageRequest request;
	final ImageLoader loader;
	ImageLoadCallback(ImageLoader loader, ImageRequest request, WebImageListener listener){
		this.loader = loader;
		this.request = request;
		this.listener = listener;
	}
	@Override
	public void operationExecutedFailed(ApiRequest request, Exception exception) {
		// Failures reach the listener as a null bitmap for the request's URL.
		if (listener != null) {
			listener.imageDownloaded(null, this.request.getImageURL());
		}
	}

	@Override
	public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
		
		// A successful operation that left no bitmap on the request is reported as a failure, with
		// a null bitmap.
		if (this.request.getImage() == null) {
			operationExecutedFailed(request, null);
		} else {
			if (listener != null) {
				listener.imageDownloaded(this.request.getImage(), this.request.getImageURL());
			}
		}
	}
}
