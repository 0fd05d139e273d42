/*
 * Stores each newly picked age in the BMI activity and hides the shown BMI value and verdict, so
 * an old result never stays visible next to the new age.
 */
package com.norvelor.PersonCenter.Account;

import android.view.View;

import com.norvelor.Common.View.WheelChangeListener;

class BmiAgePickerListener implements WheelChangeListener {

	final BmiCalActivity activity;
	BmiAgePickerListener(BmiCalActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onNothingSelected() {
	}
	
	@Override
	public void onValueChanged(int newVal) {
		activity.mAge = newVal;
		activity.mBMIValue.setVisibility(View.INVISIBLE);
		activity.mBMIContent.setVisibility(View.INVISIBLE);
	}
}
