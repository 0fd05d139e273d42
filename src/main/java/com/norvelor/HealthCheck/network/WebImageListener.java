/*
 * Receives image downloads and also decides whether a pending download is still wanted.
 */
package com.norvelor.HealthCheck.network;

import android.graphics.Bitmap;

public interface WebImageListener {
	public boolean confirmIsValid(String url);

	public void imageDownloaded(Bitmap bitMap, String imageUrl);

	public void imageDownloadStarted(String key);

	public boolean isValid();
}
