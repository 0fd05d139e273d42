/*
 * Plots a stored pulse wave given as strings. Each updateVisualizer call parses the strings and
 * appends them to the list, and reset empties it. onDraw scales the whole list between its own
 * minimum and maximum across the view.
 */
package com.fennonex.cardioface.camera.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.norvelor.HealthCheck.R;

import java.util.ArrayList;

/**
 * Draws a saved pulse wave, a list of numbers as text (e.g. the pieces of "[1,2,3]"), across the
 * whole view, scaled to fill its height. Pieces that are not numbers are skipped.
 */
public class WaveView extends View {
	private ArrayList<Float> mDataList = new ArrayList<Float>();
	private Paint mForePaint = new Paint();

	public WaveView(Context context) {
		super(context);
		init();
	}

	public WaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WaveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mForePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		mForePaint.setAntiAlias(true);
		mForePaint.setColor(getResources().getColor(R.color.button_bkg_orange_solid_press));
	}

	public void reset() {
		mDataList.clear();
		invalidate();
	}

	public void updateVisualizer(ArrayList<String> data) {
		// Appends to earlier data; call reset first to replace it.
		if (data != null) {
			for (String s : data) {
				try {
					// Trimmed so that " 2" parses; "[1" and "3]" throw and are skipped.
					mDataList.add(Float.parseFloat(s.trim()));
				} catch (NumberFormatException e) {
				}
			}
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int n = mDataList.size();
		// Fewer than two values make no segment, so nothing is drawn.
		if (n < 2) {
			return;
		}
		float min = mDataList.get(0);
		float max = min;
		for (float v : mDataList) {
			min = Math.min(min, v);
			max = Math.max(max, v);
		}
		// Equal values would give a range of 0; a range of 1 draws them along the bottom.
		float range = max > min ? max - min : 1;
		float height = getHeight() * 0.9f;
		float top = getHeight() * 0.05f;
		// Four floats per segment for drawLines, rebuilt on every draw.
		float[] points = new float[(n - 1) * 4];
		for (int i = 0; i < n - 1; i++) {
			points[i * 4] = (float) getWidth() * i / (n - 1);
			points[i * 4 + 1] = top + height - height * (mDataList.get(i) - min) / range;
			points[i * 4 + 2] = (float) getWidth() * (i + 1) / (n - 1);
			points[i * 4 + 3] = top + height - height * (mDataList.get(i + 1) - min) / range;
		}
		canvas.drawLines(points, mForePaint);
	}
}
