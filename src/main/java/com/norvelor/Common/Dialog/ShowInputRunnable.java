/*
 * Deferred task, posted from PinCodeDialogFragment.onActivityCreated, that calls showInput on the
 * fragment's PinCodeInput.
 */
package com.norvelor.Common.Dialog;

class ShowInputRunnable implements Runnable
{
	final PinCodeDialogFragment	fragment;

	ShowInputRunnable(PinCodeDialogFragment pinCodeDialogFragment)
	{
		this.fragment = pinCodeDialogFragment;
	}

	@Override
	public void run()
	{
		fragment.inputView.showInput();
	}
}
