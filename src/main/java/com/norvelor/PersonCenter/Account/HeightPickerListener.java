/*
 * Wheel listener that copies each newly picked height into the detail-info activity's mHeight
 * field; an empty selection changes nothing.
 */
package com.norvelor.PersonCenter.Account;

import com.norvelor.Common.View.WheelChangeListener;

class HeightPickerListener implements WheelChangeListener {

	final AddDetailInfoActivity activity;
	HeightPickerListener(AddDetailInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onNothingSelected() {
	}
	
	@Override
	public void onValueChanged(int newVal) {
		activity.mHeight = newVal;
	}

}
