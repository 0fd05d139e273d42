/*
 * Wheel listener that copies each newly picked weight into the detail-info activity's mWeight
 * field; an empty selection changes nothing.
 */
package com.norvelor.PersonCenter.Account;

import com.norvelor.Common.View.WheelChangeListener;

class WeightPickerListener implements WheelChangeListener {

	final AddDetailInfoActivity activity;
	WeightPickerListener(AddDetailInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onNothingSelected() {
	}
	
	@Override
	public void onValueChanged(int newVal) {
		activity.mWeight = newVal;
	}

}
