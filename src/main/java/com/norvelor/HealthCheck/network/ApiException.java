/*
 * Carries an HTTP status code together with a message. ApiRequest builds these for failed
 * responses, using 504 when it has no ApiException to pass on.
 */
package com.norvelor.HealthCheck.network;

/** server返回无响应时抛出的例外 */
public class ApiException extends Exception {

	private static final long serialVersionUID = 8516962562905040046L;

	private final int httpCode;

	private final String errorMsg;

	public ApiException(int httpCode, String msg) {
		this.httpCode = httpCode;
		this.errorMsg = msg;
	}

	public int getHttpCode() {
		return httpCode;
	}

	@Override
	public String toString() {
		// Returns only the message, without the class name or the status code.
		return errorMsg;
	}
}
