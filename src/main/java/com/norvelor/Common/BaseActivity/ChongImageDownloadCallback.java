/*
 * Finishes an image download started from CChongWebViewActivity. It closes the "downloading"
 * dialog and opens the saved image file in an external viewer, or else falls back to opening the
 * image URL itself.
 */
package com.norvelor.Common.BaseActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.norvelor.Common.Utility.FileUtils;
import com.norvelor.Common.Utility.IntentUtil;
import com.norvelor.HealthCheck.network.ServerConfig;
import com.norvelor.HealthCheck.network.WebImageListener;

import java.io.File;

class ChongImageDownloadCallback implements WebImageListener {
	final CChongWebViewActivity activity;
	final String imageUrl;

	ChongImageDownloadCallback(CChongWebViewActivity activity, String imageUrl) {
		this.activity = activity;
		this.imageUrl = imageUrl;
	}

	@Override
	public boolean confirmIsValid(String url) {
		return true;
	}

	@Override
	public void imageDownloadStarted(String url) {
	}

	@Override
	public void imageDownloaded(Bitmap bmp, String url) {
		activity.dismissDialog("downloading");
		if (bmp != null) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				File imageFile = FileUtils
						.getImageFile(ServerConfig
								.getLocalMediaFileName(imageUrl));
				// The file is looked up from imageUrl, not from the url argument, and is used only
				// if it exists and is non-empty. A null bitmap, a missing file or any exception
				// leads to the viewUri fallback.
				if (imageFile != null && imageFile.exists()
						&& imageFile.length() > 0) {
					intent.setDataAndType(Uri.fromFile(imageFile), "image/*");
					activity.startActivity(intent);
					return;
				}
			} catch (Exception e) {
			}
		}
		IntentUtil.viewUri(activity, imageUrl);
	}

	@Override
	public boolean isValid() {
		return true;
	}
}
