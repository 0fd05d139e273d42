/*
 * Names one local file and its MediaType code for UploadClient.
 */
package com.norvelor.HealthCheck.network;

import android.net.Uri;

public class UploadRequest {

	public Uri fileUri;
	public int type;

	public UploadRequest(Uri fileUri, int type) {
		this.fileUri = fileUri;
		this.type = type;
	}
}
