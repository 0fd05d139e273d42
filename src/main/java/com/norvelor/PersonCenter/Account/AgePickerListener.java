/*
 * Wheel listener that copies each newly picked age into the detail-info activity's mAge field; an
 * empty selection leaves the stored age unchanged.
 */
package com.norvelor.PersonCenter.Account;

import com.norvelor.Common.View.WheelChangeListener;

class AgePickerListener implements WheelChangeListener {

	final AddDetailInfoActivity activity;
	AgePickerListener(AddDetailInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onNothingSelected() {
	}
	
	@Override
	public void onValueChanged(int newVal) {
		activity.mAge = newVal;
	}

}
