/*
 * JSON-mapped exercise entry holding an action id and a time, under the keys actionId and time.
 */
package com.norvelor.HealthPlan.workout;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

public class WorkoutExercise extends JSONableObject{
	
	@JSONDict(key = "actionId")
	public int actionId = 1;
	/**
	 * The time is kept as a String, starting at "10", not as a number.
	 */
	@JSONDict(key = "time")
	public String time = "10";
}
