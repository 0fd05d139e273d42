/*
 * Holds a parsed server reply: a result status and three text fields.
 */
package com.norvelor.network;

public class ApiResult {

	public String Result = "unkonw error";
	public String data = "";
	public String info1 = "";
	public String info2 = "";

}
