/*
 * Integer codes that tag uploads and requests by content kind, compared by value.
 */
package com.norvelor.HealthCheck.network;

public class MediaType {
	public static final int TEXT = 49; //'1'
	public static final int PATIENT_META = 310;
	public static final int IMAGE = 67; //'C'
	public static final int AUDIO = 119; //'w'
	public static final int REQ_ASSESS = 309;
}
