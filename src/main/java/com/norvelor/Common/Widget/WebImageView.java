/*
 * Shows a default image while a remote image loads, then shows the downloaded bitmap. setImageURL
 * stores the URL and encryption flag, shows the default and asks the ImageLoader instance to load
 * for this view. The WebImageListener callbacks update the view, and imageDownloaded drops results
 * for a URL that has since been replaced.
 */
package com.norvelor.Common.Widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.norvelor.Common.image.ImageLoader;
import com.norvelor.HealthCheck.network.WebImageListener;

public class WebImageView extends ImageView implements WebImageListener {

	/**
	 * The bitmap default and the resource default exclude each other: each setter clears the
	 * other.
	 */
	private Bitmap mDefaultImage;
	private Integer mDefaultResourceId;
	private String imageURL;
	/**
	 * This flag starts true, but the two-argument setImageURL resets it to false.
	 */
	private boolean needEncrypt = true;

	public boolean confirmIsValid(String url) {
		return url.equals(imageURL);
	}

	public Bitmap getDefaultImage() {
		return mDefaultImage;
	}

	public Integer getDefaultResourceId() {
		return mDefaultResourceId;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void imageDownloadStarted(String url) {
		// A null mDefaultResourceId throws when unboxed; the catch swallows that, so the current
		// image stays.
		try {
			if (mDefaultImage != null) {
				setImageBitmap(mDefaultImage);
			} else {
				setImageResource(mDefaultResourceId);
			}
		} catch (Exception e) {
		}

	}

	public void imageDownloaded(Bitmap bitmap, String imageURL) {
		if (bitmap != null && imageURL.equals(this.imageURL)) {

			setImageBitmap(bitmap);
		}
	}

	public boolean isNeedEncrypt() {
		return needEncrypt;
	}

	public boolean isValid() {
		return imageURL != null;
	}

	public void setDefaultImage(Bitmap defaultImage) {
		mDefaultImage = defaultImage;
		mDefaultResourceId = null;
	}

	public void setDefaultResourceId(Integer defaultResourceId) {
		mDefaultResourceId = defaultResourceId;
		if (mDefaultImage != null) {
			mDefaultImage = null;
		}
	}

	/**
	 * Only stores the URL: no default is shown and no load is started.
	 */
	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public void setImageURL(String imageURL, Context context) {
		setImageURL(imageURL, false, context);
	}

	public void setImageURL(String imageURL, boolean encryption, Context context) {
		this.imageURL = imageURL;
		this.needEncrypt = encryption;
		// A null or empty URL is stored but starts no load and leaves the current image in place.
		if (!TextUtils.isEmpty(imageURL)) {
			if (mDefaultImage != null) {
				setImageBitmap(mDefaultImage);
			} else if (mDefaultResourceId != null) {
				setImageResource(mDefaultResourceId);
			} else {
				setImageBitmap(null);
			}

			ImageLoader.getInstance(context).showImage(this);
		}
	}

	public void setNeedEncrypt(boolean needEncrypt) {
		this.needEncrypt = needEncrypt;
	}

	public WebImageView(Context context) {
		super(context);
	}

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WebImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
