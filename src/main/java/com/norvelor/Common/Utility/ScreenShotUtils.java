/*
 * Renders a view into an ARGB bitmap on a white background, scaled down to a pixel budget. Also
 * stacks two bitmaps vertically into one new bitmap for sharing.
 */
package com.norvelor.Common.Utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Pictures of views for sharing.
 */
public class ScreenShotUtils {
	/**
	 * Draws the whole view (also the part scrolled out of sight) into a bitmap, shrunk when it
	 * would hold more than maxPixels pixels, e.g. a 1000x5000 view with 2500000 is drawn at
	 * 707x3535. Null when the view has no size yet.
	 */
	public static Bitmap takeScreenShotWithoutCrop(View view, int maxPixels) {
		int width = view.getWidth();
		int height = view.getHeight();
		if (width <= 0 || height <= 0) {
			return null;
		}
		// The pixel count grows with the square of the scale, so the root of the ratio keeps width
		// x height within maxPixels. The long product avoids int overflow for large views.
		float scale = Math.min(1f, (float) Math.sqrt((double) maxPixels / ((long) width * height)));
		// Truncation keeps the area at or under the limit, and each side is at least 1.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (width * scale)),
				Math.max(1, (int) (height * scale)), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		// Scaling the canvas rather than the bitmap makes the view draw itself already shrunk.
		canvas.scale(scale, scale);
		view.draw(canvas);
		return bitmap;
	}

	/**
	 * One picture with bottom under top, as wide as the wider one; a null part is left out.
	 */
	public static Bitmap spliceImages(Bitmap top, Bitmap bottom) {
		if (top == null || bottom == null) {
			// When one is missing, the other is returned itself, not a copy. Both null gives null.
			return top == null ? bottom : top;
		}
		Bitmap result = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()),
				top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(top, 0, 0, null);
		// bottom starts where top ends. The narrower picture leaves white on its right.
		canvas.drawBitmap(bottom, 0, top.getHeight(), null);
		return result;
	}
}
