package com.norvelor.HealthCheck.network;

/**
 * Signals that the retry limit was reached while some items were still pending.
 */
public class MaxRetryException extends Exception {
	
	/**
	 * Exception reported when max retry times exceeded
	 */
	
	private static final long serialVersionUID = 1543572223936819649L;
	
}
