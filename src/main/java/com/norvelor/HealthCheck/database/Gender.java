/*
 * Integer codes for gender, with unisex as a third value.
 */
package com.norvelor.HealthCheck.database;

public class Gender {
	public final static int UniSex = 3;
	public final static int Male = 1;
	public final static int Female = 2;
}
