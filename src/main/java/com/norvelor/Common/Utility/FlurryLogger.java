/*
 * Formats events into single lines under one tag, and logs caught exceptions with their stack
 * traces at debug level.
 */
package com.norvelor.Common.Utility;

import android.util.Log;

/**
 * The app's own event and error log, written to the system log.
 */
public class FlurryLogger {
	private static final String TAG = "FlurryLogger";

	/**
	 * Logs an event with its parameters given as key, value pairs, e.g.
	 * logFlurry("LaunchApp", "network", "wifi") gives "LaunchApp {network=wifi}".
	 */
	public static void logFlurry(String event, String... keyValues) {
		StringBuilder sb = new StringBuilder(event).append(" {");
		// Pairs are read two at a time. An odd last key without a value is dropped, and no pairs
		// give "event {}".
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(keyValues[i]).append('=').append(keyValues[i + 1]);
		}
		Log.i(TAG, sb.append('}').toString());
	}

	public static void debug(Throwable e) {
		Log.d(TAG, "caught", e);
	}
}
