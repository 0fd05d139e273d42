/*
 * Makes the sport tabs work as a single-choice group. A click resets every child of mSportLayout
 * to enabled and gray, then disables the clicked tab and colors it red.
 */
package com.norvelor.Measure.breatheRate;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

class BreathRateSportTabListener implements OnClickListener {
	BreathRateResultActivity activity;
	BreathRateSportTabListener(BreathRateResultActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Every child and the clicked view must be TextViews, or these casts throw.
		for(int i=0;i<activity.mSportLayout.getChildCount();i++)
		{
			activity.mSportLayout.getChildAt(i).setEnabled(true);
			((TextView)activity.mSportLayout.getChildAt(i)).setTextColor(activity.getResources().getColor(R.color.gray));
		}
		// While disabled, the chosen tab takes no clicks until another tab is picked.
		v.setEnabled(false);
		((TextView)v).setTextColor(activity.getResources().getColor(R.color.solid_red));
		
	}

}
