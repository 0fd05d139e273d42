/*
 * Photo loader that hands the picked image's file path to the detail-info activity for upload; the
 * URI is not used.
 */
package com.norvelor.PersonCenter.Account;

import android.net.Uri;

import com.norvelor.Common.Dialog.PhotoLoader;

class PhotoPickListener extends PhotoLoader {

	final AddDetailInfoActivity activity;
	PhotoPickListener(AddDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Uri uri, String path) {
		activity.uploadAndModifyPhoto(path);
	}
}
