/*
 * Runnable that reads the step count from the fragment's mDailyData, sets it on the number
 * switcher and as the arc's end angle, then starts both animations.
 */
package com.norvelor.HealthPlan;

class HealthPlanStepUpdater implements Runnable
{
	final HealthPlanFragment fragment;
	
	HealthPlanStepUpdater(final HealthPlanFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
		int step = fragment.mDailyData.getStep();
		fragment.mNumberSwitcher.setNumber(step);
		// the arc starts at the top of the circle
		fragment.mArcViewStep.setDegreeFrom(-90.0F);
		// getAngle turns the raw step count into the end angle for the arc.
		fragment.mArcViewStep.setDegreeTo(fragment.getAngle(step));
		// Both targets are set before either start call, so each animation runs toward the new
		// step value.
		fragment.mArcViewStep.start();
		fragment.mNumberSwitcher.start();
	}
}
