/*
 * A plain holder with public mutable fields; both are null until set.
 */
package com.norvelor.network;

/**
 * One cookie of a Set-Cookie header: its name and value.
 */
public class Cookie {
	public String name;
	public String value;
}
