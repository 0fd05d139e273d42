/*
 * Carries one image load: the URL, the encrypt and cache flags, and the bitmap result.
 */
package com.norvelor.Common.image;

import android.graphics.Bitmap;

public class ImageRequest {

	private String imageURL;

	private boolean needCache = false;// 图像是否缓存（客户端）

	private boolean needEncrypt = true;

	/**
	 * Read by ImageLoadCallback; success means this is non-null.
	 */
	private Bitmap bitmap;

	/**
	 * Defaults to encrypting and to not caching.
	 */
	public ImageRequest(String url) {
		this(url, true, false);
	}

	/**
	 * Argument order is encrypt before cache, the reverse of the field order above.
	 */
	public ImageRequest(String url, boolean _needEncrypt, boolean _needCache) {
		imageURL = url;
		needCache = _needCache;
		needEncrypt = _needEncrypt;
	}

	public Bitmap getImage() {
		return bitmap;
	}

	/**
	 * Also the key for the local file name and the value passed to listener callbacks.
	 */
	public String getImageURL() {
		return imageURL;
	}

	public boolean isNeedEncrypt() {
		return needEncrypt;
	}

	public boolean needCache() {
		return needCache;
	}

	public void setImage(Bitmap image) {
		this.bitmap = image;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public void setNeedCache(boolean needCache) {
		this.needCache = needCache;
	}

	public void setNeedEncrypt(boolean needEncrypt) {
		this.needEncrypt = needEncrypt;
	}
}
