/*
 * Handles a click on the listening result screen by passing SevenHIITActivity to NV.o and then
 * finishing the result activity.
 */
package com.norvelor.Measure.listening;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.SevenHIITActivity;

class SevenHIITClickListener implements View.OnClickListener
{
	final ListenMeasureResultActivity activity;
	SevenHIITClickListener(ListenMeasureResultActivity activity)
	{
		this.activity = activity;
	}	
	@Override
	public void onClick(View v)
	{
		NV.o(activity, SevenHIITActivity.class);
		// Finishing after the NV.o call removes the result screen from the back stack.
		activity.finish();
	}
}
