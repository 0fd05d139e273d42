/*
 * A plain holder returned by BitmapUtils.scaleImageToWithSize. imageUri holds an absolute file
 * path there.
 */
package com.norvelor.Common.Utility;

/**
 * A scaled copy of an image: its file path and its size in pixels.
 */
public class ScaledImage {
	public String imageUri;
	public int width;
	public int height;

	public ScaledImage(String imageUri, int width, int height) {
		this.imageUri = imageUri;
		this.width = width;
		this.height = height;
	}
}
