/*
 * Handles the delete key for one PIN box on key release: a box holding text is cleared and focus
 * steps back, while an empty box sends focus back and clears the previous box. Key-down and other
 * keys return false and are not consumed here.
 */
package com.norvelor.Common.View;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

class PinKeyListener implements View.OnKeyListener {
	final PinCodeInput pinInput;
	final EditText pinView;
	
	PinKeyListener(PinCodeInput pinInput, EditText pinView) {
		this.pinInput = pinInput;
		this.pinView = pinView;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL &&
				event.getAction() == KeyEvent.ACTION_UP) {
			if (pinView.getText().length() > 0) {
				pinView.setText("");
				pinInput.moveToPrevInput(pinView);
			} else {
				pinInput.moveToPrevInput(pinView, true);
			}
			return true;
		} else {
			return false;
		}
	}
}
