/*
 * Outcome of one MediaUploader attempt: request, remote URL or exception, and size.
 */
package com.norvelor.HealthCheck.network;

public class UploadResult {
	public UploadRequest task;
	public String remoteUrl;
	public Exception exception;
	public int width;
	public int height;
}
