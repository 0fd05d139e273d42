/*
 * Screen that asks for the PIN through a PinCodeInput and offers a forget-PIN action, while back
 * presses are ignored. An OK result for request code 21 clears the stored PIN and returns to
 * MainActivity.
 */
package com.norvelor.PersonCenter;

import android.content.Intent;
import android.os.Bundle;

import com.norvelor.Common.BaseActivity.CCSupportActivity;
import com.norvelor.Common.View.PinCodeInput;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.G7Annotation.Navigator.URLRegister;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.manager.PinCodeManager;
import com.norvelor.MainPage.MainActivity;

@URLRegister(
		url = "cchong://account/checkpin/"
)
public class CheckPinActivity extends CCSupportActivity {
	PinCodeInput inputView;
	@Override
	protected boolean needCheckPinCode() {
		return false;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 21) {
			if (resultCode == RESULT_OK) {
				// Marks the PIN as checked, then sets it to null before finishing and opening
				// MainActivity with FLAG_ACTIVITY_CLEAR_TOP. A non-OK result for code 21 does
				// nothing.
				PinCodeManager.checkedPinCode();
				PinCodeManager.setPinCode(this, null);
				finish();
				NV.of(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, MainActivity.class, "f0", 1);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_pin_view);
		inputView = new PinCodeInput(this, new CheckPinInputListener(this));
		inputView.setHint(R.string.input_pin_code);
		findViewById(R.id.forget_pin).setOnClickListener(new ForgetPinClickListener(this));
	}
	@Override
	public void onBackPressed() {
		
	}
}
