/*
 * Receives the task list and any error when a MediaUploader run ends.
 */
package com.norvelor.HealthCheck.network;

import java.util.Collection;

public interface UploadListener {
	public abstract void onUploadReturn(Collection<UploadItem> items,
			Exception exception);
}
