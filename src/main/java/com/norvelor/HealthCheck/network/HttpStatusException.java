/*
 * Carries only the status code, folded into the message, so 404 reads "HTTP status 404".
 */
package com.norvelor.HealthCheck.network;

/**
 * Thrown by UploadClient when the server answers with a status other than 200.
 */
public class HttpStatusException extends Exception {
	private static final long serialVersionUID = 1L;

	public HttpStatusException(int statusCode) {
		super("HTTP status " + statusCode);
	}
}
