/*
 * Handles a tap on one share-sheet slot. It starts an explicit text/plain ACTION_SEND for the
 * tapped activity, carrying the dialog's subject, text and title, then asks the dialog for the
 * daily share reward. For packages starting with one particular prefix, showGuide runs first, so
 * the text is already on the clipboard when that app opens.
 */
package com.norvelor.Common.Utility.SNSUtils;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

class ShareItemClickListener implements View.OnClickListener {
	final CChongShareDialogEn shareDialog;
	final ResolveInfo resolveInfo;

	ShareItemClickListener(CChongShareDialogEn shareDialogEn, ResolveInfo resolveInfo) {

		this.shareDialog = shareDialogEn;
		this.resolveInfo = resolveInfo;
	}

	@Override
	public void onClick(View v) {
		if (resolveInfo.activityInfo.packageName.startsWith("com.facebook.katana")) {
			shareDialog.showGuide();
		}
		Intent bccIntent = new Intent(Intent.ACTION_SEND);
		ActivityInfo ai = resolveInfo.activityInfo;
		bccIntent.setClassName(ai.packageName, ai.name);
		bccIntent.setType("text/plain");
		bccIntent.putExtra(Intent.EXTRA_SUBJECT, shareDialog.mSubject);
		bccIntent.putExtra(Intent.EXTRA_TEXT, shareDialog.mContent);
		bccIntent.putExtra(Intent.EXTRA_TITLE, shareDialog.mTitle);
		shareDialog.mActivity.startActivity(bccIntent);
		// This runs as soon as startActivity returns, whether or not the user completes the share.
		shareDialog.takeCoin();
	}
}
