package com.norvelor.Common.Dialog;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

/**
 * DialogFragment that forwards its own dismissal to an optional DismissCallback after the base
 * class has handled it. The callback is set with setOnDismissListener and can be read back by
 * subclasses.
 */
public class CCDialogFragment extends DialogFragment {

	private DismissCallback mOnDismissListener = null;

	protected DismissCallback getOnDismissListener() {
		return mOnDismissListener;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// With no callback set, dismissal only runs the base behaviour.
		if (mOnDismissListener != null) {
			mOnDismissListener.onDismiss(dialog);
		}
	}

	public void setOnDismissListener(DismissCallback mOnDismissListener) {
		this.mOnDismissListener = mOnDismissListener;
	}

}
