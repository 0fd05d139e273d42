/*
 * Forwards a click to the result activity's gotoShareApp and holds no state of its own.
 */
package com.norvelor.Measure.listening;

import android.view.View;

class ShareClickListener implements View.OnClickListener
{
	final ListenMeasureResultActivity activity;
	ShareClickListener(ListenMeasureResultActivity activity)
	{
		this.activity = activity;
	}	
	@Override
	public void onClick(View v)
	{
		activity.gotoShareApp();
	}
}
