/*
 * Parsed reply to the history request: a success flag, an error text under "err_msg", and the list
 * of days under "result".
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.account;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class HistoryResponse extends JSONableObject {
	@JSONDict(key = "succeed")
	public boolean succeed;
	
	@JSONDict(key = "err_msg")
	public String errorMessage;
	
	@JSONDict(key = "result")
	public ArrayList<HistoryDay> result ;
}
