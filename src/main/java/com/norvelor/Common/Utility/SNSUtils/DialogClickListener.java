/*
 * Forwards a choice-dialog button press to SNSDialogFragment.share with the index unchanged, so
 * each button index must equal its platform's list position.
 */
package com.norvelor.Common.Utility.SNSUtils;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {

	final SNSDialogFragment dialogFragment;

	DialogClickListener(SNSDialogFragment snsDialogFragment) {
		this.dialogFragment = snsDialogFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialogFragment.share (which);

	}
}
