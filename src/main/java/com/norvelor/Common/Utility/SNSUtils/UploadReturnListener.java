/*
 * Turns an upload reply into a shareable address for its platform. Only the first item the
 * collection yields is used: its uploadedUrl is joined onto the server's online host, and the
 * result goes to shareWithImageUrl. A null or empty collection shares nothing, whatever the
 * exception holds.
 */
package com.norvelor.Common.Utility.SNSUtils;

import android.text.TextUtils;

import com.norvelor.HealthCheck.network.ServerConfig;
import com.norvelor.HealthCheck.network.UploadItem;
import com.norvelor.HealthCheck.network.UploadListener;

import java.util.Collection;

class UploadReturnListener implements UploadListener {
	final SharePlatform platform;

	UploadReturnListener(SharePlatform sharePlatform) {
		this.platform = sharePlatform;
	}

	@Override
	public void onUploadReturn(Collection<UploadItem> collection, Exception e) {
		if (collection != null && !collection.isEmpty()) {
			UploadItem item = collection.toArray(new UploadItem[0])[0];

			// An item with an empty uploadedUrl still triggers a share, with the literal "error"
			// as the URL.
			String imageUrl = "error";
			if (!TextUtils.isEmpty (item.uploadedUrl)) {
				imageUrl = ServerConfig.getInstance(platform.context).onlineHost() +
						ServerConfig.getMediaImageUrl(item.uploadedUrl);
			}

			platform.shareWithImageUrl(imageUrl);
		}
	}
}
