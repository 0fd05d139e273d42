/*
 * Abstract base for one share target, holding its label, icon and context. Subclasses implement
 * share and may route images through two helpers. downloadImageAndShare fetches a URL and ends in
 * shareWithImageBitmap via ImageDownloadListener. uploadImageAndShare uploads a local file and
 * ends in shareWithImageUrl via UploadReturnListener.
 */
package com.norvelor.Common.Utility.SNSUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.norvelor.Common.image.ImageLoader;
import com.norvelor.Common.image.ImageRequest;
import com.norvelor.HealthCheck.network.MediaUploader;

/**
 * SNS平台分享结构，每个平台进行抽象
 */
public abstract class SharePlatform {

	private String name;
	private Drawable icon;
	/**
	 * Package-private so UploadReturnListener can read it when building the image URL.
	 */
	Context context;

	public SharePlatform(Context context) {
		this.context = context;
	}

	/**
	 * 根据不同的平台，分享到不同的平台
	 */
	public abstract void share();

	protected void downloadImageAndShare(String imageUrl) {

		ImageDownloadListener listener = new ImageDownloadListener(this);
		ImageRequest request = new ImageRequest(
				imageUrl, false, true);
		ImageLoader.getInstance(getContext()).loadImage(listener, request, 0, -1, -1);
	}

	protected void  uploadImageAndShare (String imagePath) {

		UploadReturnListener returnListener = new UploadReturnListener(this);
		MediaUploader uploader = new MediaUploader(context);
		uploader.fastUploadImage(imagePath, returnListener);
	}

	/**
	 * Both image hooks are empty here, so a subclass that uses a helper must override the matching
	 * hook.
	 */
	protected void shareWithImageUrl (String imageUrl) {

	}

	protected void shareWithImageBitmap (Bitmap bitmap) {

	}

	protected Context getContext() {
		return this.context;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}

}
