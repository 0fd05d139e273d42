/*
 * Also set as the tag of its page's view; taps are reported from there.
 */
package com.norvelor.Common.View;

/**
 * One image of a RotatableImagesPager, loaded from imageUrl.
 */
public class PagerImageItem {
	public String imageUrl;

	public PagerImageItem(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
