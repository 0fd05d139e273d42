/*
 * Watches one PIN box and, once it holds a single character, moves focus to the next box or
 * submits from the last one.
 */
package com.norvelor.Common.View;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class PinTextWatcher implements TextWatcher {
	final PinCodeInput pinInput;
	final EditText pinView;
	
	PinTextWatcher(PinCodeInput pinInput, EditText pinView) {
		this.pinInput = pinInput;
		this.pinView = pinView;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Text longer than one character is set to its first character and then to the rest, and
		// each setText runs this watcher again.
		if (s.length() > 1) {
			pinView.setText(s.subSequence(0, 1));
			pinView.setText(s.subSequence(1, s.length()));
		} else if (pinView.hasFocus() && s.length() == 1) {
			if (pinView == pinInput.pin4) {
				pinInput.submitPin();
			} else {
				pinInput.moveToNextInput(pinView);
			}
		}
	}
}
