/*
 * Lets subclasses see only success: failures and null or empty lists are dropped silently, and
 * otherwise the first item in iteration order goes to onSuccess.
 */
package com.norvelor.HealthCheck.network;

import java.util.Collection;

public abstract class SuccessUploadListener implements UploadListener {
	public void onUploadReturn(Collection<UploadItem> items,
			Exception exception) {
		if (items == null || items.isEmpty() || exception != null) {
			return;
		}

		onSuccess((UploadItem) items.toArray()[0]);
	}

	protected abstract void onSuccess(UploadItem item);
}
