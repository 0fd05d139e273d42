/*
 * Turns a tap on the forget-PIN view into a call to PinCodeDialogFragment.onForgetPin, which opens
 * the confirmation alert.
 */
package com.norvelor.Common.Dialog;

import android.view.View;

class ForgetPinClickListener implements View.OnClickListener
{
	final PinCodeDialogFragment	fragment;

	ForgetPinClickListener(PinCodeDialogFragment pinCodeDialogFragment)
	{
		this.fragment = pinCodeDialogFragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.onForgetPin();
	}
}
