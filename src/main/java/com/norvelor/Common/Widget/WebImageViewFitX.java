/*
 * Measures the height so the drawable spans the measured width while keeping its own aspect ratio.
 */
package com.norvelor.Common.Widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class WebImageViewFitX extends WebImageView {
	public WebImageViewFitX(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WebImageViewFitX(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WebImageViewFitX(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Drawable drawable = getDrawable();
		if (drawable != null) {
			int height = drawable.getIntrinsicHeight();
			int width = drawable.getIntrinsicWidth();
			// For example, a 200×100 drawable with a 360px width spec gives 360×180. A zero
			// intrinsic width gives height 0, and without a drawable the superclass measure
			// stands.
			int wid = View.MeasureSpec.getSize(widthMeasureSpec);
			int hei = width != 0 ? wid * height / width : 0;
			setMeasuredDimension(wid, hei);
		}
	}
}
