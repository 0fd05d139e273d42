package com.norvelor.HealthCheck.network;

/**
 * Reported by UploadManager when at least one item in the batch failed.
 */
public class PartialUploadException extends Exception {
	
	/**
	 * Exception reported when not all items could be uploaded.
	 */
	
	private static final long serialVersionUID = 1543572223936819649L;
	
}
