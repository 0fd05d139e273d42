/*
 * Outcome of UploadClient's image upload: original URI, server URL and scaled dimensions.
 */
package com.norvelor.HealthCheck.network;

public class UploadResponse {
	public String localUrl;
	public String remoteUrl;
	public int localWidth;
	public int localHeight;
}
