/*
 * Holds one shared string constant named as a navigation key.
 */
package com.norvelor.HealthCheck.constants;

public class NavigationKeys {
	
	public static final String FROM_ABOUT = "about";
}
