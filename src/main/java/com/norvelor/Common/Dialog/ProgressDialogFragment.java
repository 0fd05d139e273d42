/*
 * Indeterminate progress dialog whose message and cancel behaviour come from chained setters
 * before it is shown.
 */
package com.norvelor.Common.Dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {

	private DialogInterface.OnCancelListener mOnCancelListener = null;
	private String mText;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage(mText);
		progressDialog.setIndeterminate(true);
		// Only a supplied cancel listener makes the dialog cancelable. Without one, back presses
		// and outside taps cannot dismiss it.
		if (mOnCancelListener != null) {
			setCancelable(true);
			progressDialog.setOnCancelListener(mOnCancelListener);
		} else {
			setCancelable(false);
		}
		return progressDialog;
	}

	public ProgressDialogFragment setOnCancelListener(DialogInterface.OnCancelListener listener) {
		mOnCancelListener = listener;
		return this;
	}

	/**
	 * Despite its name, the string becomes the dialog's message, not a title. Like the listener,
	 * it is read only when onCreateDialog runs.
	 */
	public ProgressDialogFragment setTitle(String title) {
		this.mText = title;
		return this;
	}
}
