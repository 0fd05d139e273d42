/*
 * Mutable record of one upload; uploadedUrl stays null until an uploader fills it.
 */
package com.norvelor.HealthCheck.network;

public class UploadItem {
	public String path;
	public String uploadedUrl;
	public int contentType;
	public int width;
	public int height;

	public UploadItem(String path, int contentType) {
		this.path = path;
		this.contentType = contentType;

		uploadedUrl = null;
	}
}
