/*
 * Keeps the BMI activity's height in step with the height wheel and hides the previous BMI value
 * and verdict, so a stale result is never shown beside the new height.
 */
package com.norvelor.PersonCenter.Account;

import android.view.View;

import com.norvelor.Common.View.WheelChangeListener;

class BmiHeightPickerListener implements WheelChangeListener {

	final BmiCalActivity activity;
	BmiHeightPickerListener(BmiCalActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onNothingSelected() {
	}
	
	@Override
	public void onValueChanged(int newVal) {
		activity.mHeight = newVal;
		activity.mBMIValue.setVisibility(View.INVISIBLE);
		activity.mBMIContent.setVisibility(View.INVISIBLE);
	}

}
