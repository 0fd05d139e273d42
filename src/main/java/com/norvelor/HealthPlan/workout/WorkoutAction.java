/*
 * Plain holder for an action's title, rate, icon resource id and action id.
 */
package com.norvelor.HealthPlan.workout;

public class WorkoutAction {

	public String mTitle;
	public String mRate;
	public int mImgIconID;
	public int mActionID;
}
