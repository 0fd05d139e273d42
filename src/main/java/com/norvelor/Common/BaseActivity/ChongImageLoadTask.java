/*
 * Runnable that asks the ImageLoader instance for the activity to fetch imageUrl, so the fetch can
 * be posted or scheduled. The outcome goes to the WebImageListener passed in.
 */
package com.norvelor.Common.BaseActivity;

import com.norvelor.Common.image.ImageLoader;
import com.norvelor.Common.image.ImageRequest;
import com.norvelor.HealthCheck.network.WebImageListener;

class ChongImageLoadTask implements Runnable {
	final CChongWebViewActivity activity;
	final String imageUrl;
	final WebImageListener callback;

	ChongImageLoadTask(CChongWebViewActivity activity, String imageUrl,
			WebImageListener cb) {
		this.activity = activity;
		this.imageUrl = imageUrl;
		callback = cb;
	}

	@Override
	public void run() {
		ImageRequest request = new ImageRequest(imageUrl, false, true);
		ImageLoader.getInstance(activity).loadImage(callback, request, 0, -1,
				-1);
	}
}
