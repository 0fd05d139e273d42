/*
 * Draws the live curve: updateVisualizer stores a copy of the newest samples and asks for a
 * redraw, and onDraw scales them between their own minimum and maximum into the middle 90% of the
 * height.
 */
package com.fennonex.cardioface.camera.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.norvelor.HealthCheck.R;

/**
 * Draws the latest pulse-wave window from the camera preview, scaled to fill the view's height.
 */
public class CardioView extends View {
	private float[] mData;
	private float[] mPoints;
	private Paint mForePaint = new Paint();

	public CardioView(Context context) {
		super(context);
		init();
	}

	public CardioView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CardioView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mForePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		mForePaint.setAntiAlias(true);
		mForePaint.setColor(getResources().getColor(R.color.button_bkg_orange_solid_press));
	}

	public void updateVisualizer(float[] data) {
		// Copied so the caller can reuse its array while this view draws.
		mData = data == null ? null : data.clone();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mData == null || mData.length < 2) {
			return;
		}
		float min = mData[0];
		float max = mData[0];
		for (float v : mData) {
			min = Math.min(min, v);
			max = Math.max(max, v);
		}
		// A flat wave would divide by zero; a range of 1 draws it along the bottom.
		float range = max > min ? max - min : 1;
		int width = getWidth();
		float height = getHeight() * 0.9f;
		float top = getHeight() * 0.05f;
		// drawLines takes four floats (x0, y0, x1, y1) per segment, so n values make n-1 segments;
		// the array is reused while the length matches.
		if (mPoints == null || mPoints.length != (mData.length - 1) * 4) {
			mPoints = new float[(mData.length - 1) * 4];
		}
		for (int i = 0; i < mData.length - 1; i++) {
			// Points are spaced evenly by index, not by sample time.
			mPoints[i * 4] = (float) width * i / (mData.length - 1);
			mPoints[i * 4 + 1] = top + height - height * (mData[i] - min) / range;
			mPoints[i * 4 + 2] = (float) width * (i + 1) / (mData.length - 1);
			mPoints[i * 4 + 3] = top + height - height * (mData[i + 1] - min) / range;
		}
		canvas.drawLines(mPoints, mForePaint);
	}
}
