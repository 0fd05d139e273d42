/*
 * Image-loader listener that accepts every URL and always reports itself valid. When the image
 * arrives, it passes the bitmap to the platform's shareWithImageBitmap, which does nothing unless
 * the SharePlatform subclass overrides it.
 */
package com.norvelor.Common.Utility.SNSUtils;

import android.graphics.Bitmap;

import com.norvelor.HealthCheck.network.WebImageListener;

class ImageDownloadListener implements WebImageListener {
	final SharePlatform platform;

	ImageDownloadListener(SharePlatform sharePlatform) {
		this.platform = sharePlatform;
	}

	@Override
	public boolean confirmIsValid(String url) {
		return true;
	}

	@Override
	public void imageDownloadStarted(String url) {

	}

	@Override
	public void imageDownloaded(Bitmap image, String url) {
		// 下载完成后，调用优先分享图片的方式进行分享
		platform.shareWithImageBitmap (image);
	}

	@Override
	public boolean isValid() {
		return true;
	}
}
