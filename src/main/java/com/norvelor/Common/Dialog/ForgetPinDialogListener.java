/*
 * Handles the confirm button of the alert built in PinCodeDialogFragment.onForgetPin, and ignores
 * which button index was reported.
 */
package com.norvelor.Common.Dialog;

import android.content.DialogInterface;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;

class ForgetPinDialogListener implements DialogInterface.OnClickListener
{
	final PinCodeDialogFragment	fragment;

	ForgetPinDialogListener(PinCodeDialogFragment pinCodeDialogFragment)
	{
		this.fragment = pinCodeDialogFragment;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which)
	{
		// Passes the fragment's host activity, the literal 21 (the same value as
		// RequestCodes.REQCODE_LOGIN), CChongLoginActivity40, the string j8 and Boolean true to
		// NV.or.
		NV.or(fragment.getActivity(), 21, CChongLoginActivity40.class, "j8", Boolean.valueOf(true));
	}
}
