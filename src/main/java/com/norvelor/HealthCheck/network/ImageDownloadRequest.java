/*
 * Pairs an image request with the listener waiting for it, and holds the listener only through a
 * WeakReference so a pending download does not keep it reachable. Callers use isValid to decide
 * whether the download is still wanted, and getListener to deliver the result.
 */
package com.norvelor.HealthCheck.network;

import com.norvelor.Common.image.ImageRequest;

import java.lang.ref.WeakReference;

public class ImageDownloadRequest {

	private ImageRequest webImage;
	private WeakReference<WebImageListener> listener;

	public ImageDownloadRequest(ImageRequest webImage, WebImageListener listener) {
		super();
		this.webImage = webImage;
		this.listener = new WeakReference<WebImageListener>(listener);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}

		// Equality and hashCode both combine the listener reference and webImage, so the two stay
		// consistent with each other.
		ImageDownloadRequest other = (ImageDownloadRequest) o;
		if (listener == null) {
			if (other.listener != null) {
				return false;
			}
		} else if (!listener.equals(other.listener)) {
			return false;
		}
		if (webImage == null) {
			if (other.webImage != null) {
				return false;
			}
		} else if (!webImage.equals(other.webImage)) {
			return false;
		}
		return true;
	}

	/**
	 * Returns null once the listener has been garbage collected.
	 */
	public WebImageListener getListener() {
		return listener == null ? null : listener.get();
	}

	public ImageRequest getWebImage() {
		return webImage;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((listener == null) ? 0 : listener.hashCode());
		return prime * result + ((webImage == null) ? 0 : webImage.hashCode());
	}

	/**
	 * A request is wanted only while its listener is still reachable, reports itself valid and
	 * confirms this image's URL; each check short-circuits the next.
	 */
	public boolean isValid() {
		boolean valid;
		
		if (listener == null) {
			valid = true;
		} else {
			WebImageListener targetListener = listener.get();

			if (targetListener == null) {
				valid = false;
			}
			else if (!targetListener.isValid()) {
				valid = false;
			}
			else {
				valid = targetListener.confirmIsValid(webImage.getImageURL());
			}
		}

		return valid;
	}

	@Override
	public String toString() {
		return "ImageDownloadRequest [webImage=" + webImage + "]";
	}
}
