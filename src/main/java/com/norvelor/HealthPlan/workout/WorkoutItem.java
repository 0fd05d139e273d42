/*
 * One cover-flow entry holding a title, an enabled flag and an image resource id. It starts with
 * an empty title, enabled, and resource id 0.
 */
package com.norvelor.HealthPlan.workout;

class WorkoutItem{
	
	final SixPackExeActivity activity;
	
	String title;
	boolean enabled;
	int imageResId;
	
	WorkoutItem(SixPackExeActivity activity){
		this.activity = activity;
		
		title = "";
		enabled = true;
		imageResId = 0;
	}
	
	
}
