/*
 * Checks the wrapped radio button on any click of the view this listener is set on; a button that
 * is already checked stays checked.
 */
package com.norvelor.Common.Widget;

import android.view.View;
import android.widget.RadioButton;

class CheckOnClickListener implements View.OnClickListener {
	
	private RadioButton  radioButton;
	public CheckOnClickListener(RadioButton radioButton) {
		this.radioButton = radioButton;
	}
	
	@Override
	public void onClick(View v) {
		radioButton.setChecked(true);
	}

}
