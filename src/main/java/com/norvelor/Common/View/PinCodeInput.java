/*
 * Drives a four-box PIN entry whose boxes are found by fixed ids in an activity or dialog. Each
 * box gets a PinTextWatcher, which moves focus forward on a typed character and calls submitPin
 * once the fourth box is filled, and a PinKeyListener, which steps focus back on delete. submitPin
 * joins the four boxes and hands the result to the PinInputListener.
 */
package com.norvelor.Common.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

public class PinCodeInput {
	private EditText pin1, pin2, pin3;
	/**
	 * Package-visible so PinTextWatcher can tell the last box apart and submit instead of
	 * advancing.
	 */
	EditText pin4;
	private TextView tips;
	
	private PinInputListener inputListener;
	
	public PinCodeInput(Activity activity, PinInputListener inputListener) {
		this.inputListener = inputListener;
		
        pin1 = (EditText) activity.findViewById(R.id.pincode_input_1);
        pin2 = (EditText) activity.findViewById(R.id.pincode_input_2);
        pin3 = (EditText) activity.findViewById(R.id.pincode_input_3);
        pin4 = (EditText) activity.findViewById(R.id.pincode_input_4);
        tips = (TextView) activity.findViewById(R.id.pincode_tips);
        
        this.initialize();
	}
	
	public PinCodeInput(Dialog dialog, PinInputListener inputListener) {
		this.inputListener = inputListener;
		
		pin1 = (EditText) dialog.findViewById(R.id.pincode_input_1);
        pin2 = (EditText) dialog.findViewById(R.id.pincode_input_2);
        pin3 = (EditText) dialog.findViewById(R.id.pincode_input_3);
        pin4 = (EditText) dialog.findViewById(R.id.pincode_input_4);
        tips = (TextView) dialog.findViewById(R.id.pincode_tips);
        
        this.initialize();
	}
	
	private void initialize() {
		EditText[] inputs = {pin1, pin2, pin3, pin4};
		for (EditText pinInput : inputs) {
			pinInput.addTextChangedListener(new PinTextWatcher(this, pinInput));
			pinInput.setOnKeyListener(new PinKeyListener(this, pinInput));
		}
	}
	
	/**
	 * Focus moves only forward from pin1 to pin4; from pin4 or any other view nothing happens.
	 */
	final void moveToNextInput(View v) {
		EditText next = null;
		if (v == pin1) {
			next = pin2;
		} else if (v == pin2) {
			next = pin3;
		} else if (v == pin3) {
			next = pin4;
		}
		
		if (next != null) {
			next.requestFocus();
			next.setSelection(next.getText().length());
		}
	}
	
	final void moveToPrevInput(View v) {
		this.moveToPrevInput(v, false);
	}
	
	/**
	 * From pin1 nothing moves. With clearPrev the previous box is emptied before it takes focus,
	 * which PinKeyListener uses when delete is pressed in an already empty box.
	 */
	final void moveToPrevInput(View v, boolean clearPrev) {
		EditText prev = null;
		if (v == pin2) {
			prev = pin1;
		} else if (v == pin3) {
			prev = pin2;
		} else if (v == pin4) {
			prev = pin3;
		}
		
		if (prev != null) {
			if (clearPrev) prev.setText("");
			prev.requestFocus();
			prev.setSelection(prev.getText().length());
		}
	}
	
	/**
	 * Boxes are joined in order, so 1, 2, 3 and 4 give "1234"; an empty box adds nothing and
	 * shortens the result.
	 */
	final void submitPin() {
		StringBuilder pin = new StringBuilder();
		pin.append(pin1.getText().toString())
			.append(pin2.getText())
			.append(pin3.getText())
			.append(pin4.getText());
		
		inputListener.onInputPin(pin.toString());
	}
	
	/**
	 * The emptied boxes have length 0, which PinTextWatcher does not act on, so clearing neither
	 * moves focus nor submits.
	 */
	public void reset() {
		pin1.setText("");
		pin2.setText("");
		pin3.setText("");
		pin4.setText("");
		
		pin1.requestFocus();
	}
	
	public void setHint(int resId) {
		this.tips.setText(resId);
	}
	
	public void showInput() {
		InputMethodManager imm = (InputMethodManager) pin1.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(pin1, 0);
	}
}
