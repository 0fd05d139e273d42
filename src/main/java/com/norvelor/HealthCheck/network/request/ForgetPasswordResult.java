/*
 * Holds the status, msg and result strings, which the JSON mapper fills from the key in each
 * JSONDict annotation; outer keeps the request that created it.
 */
package com.norvelor.HealthCheck.network.request;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

public class ForgetPasswordResult extends JSONableObject {
	final ForgetPassword outer;
	
	public ForgetPasswordResult(ForgetPassword outer) {
		this.outer = outer;
		
	}
	
    @JSONDict(key = "status")
    public String status; 
	
	@JSONDict(key = "msg")
	public String msg; 
	

	@JSONDict(key = "result")
	public String result; 
	
}
