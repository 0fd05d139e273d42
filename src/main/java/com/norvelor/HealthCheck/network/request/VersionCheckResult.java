/*
 * Matches ManualVersionResult field for field for the automatic check: fuck_version, status, msg,
 * latest_version and force_version come from same-named JSON keys, and outer holds the originating
 * VersionCheck.
 */
package com.norvelor.HealthCheck.network.request;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

public class VersionCheckResult extends JSONableObject {
	public VersionCheckResult(VersionCheck outer) {
		this.outer = outer;
		
	}

	final VersionCheck outer;
	
	@JSONDict(key = "fuck_version")
	public boolean fuck_version; 
	
	@JSONDict(key = "status")
	public String status; 
	
	@JSONDict(key = "msg")
	public String msg; 
	
	@JSONDict(key = "latest_version")
	public String latest_version; 
	
	@JSONDict(key = "force_version")
	public String force_version; 
	
}
