/*
 * JSON-mapped workout plan with a name and an ordered list of exercises, under the keys name and
 * exercise.
 */
package com.norvelor.HealthPlan.workout;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class WorkoutPlan extends JSONableObject{
	
	@JSONDict(key = "name")
	public String name = "";
	
    /**
     * No list is created here, so the field stays null until something assigns it.
     */
    @JSONDict(key = "exercise")
    public ArrayList<WorkoutExercise> exercise;
}
