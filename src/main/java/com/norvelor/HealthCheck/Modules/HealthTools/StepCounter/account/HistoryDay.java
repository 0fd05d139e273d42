/*
 * One day of server step history, filled from the JSON keys "date" and "steps".
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.account;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class HistoryDay extends JSONableObject {
	@JSONDict(key = "date")
	public String date;
	
	@JSONDict(key = "steps")
	public ArrayList<Integer> steps;
}
