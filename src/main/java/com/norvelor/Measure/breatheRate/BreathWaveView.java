/*
 * Draws breathing sound levels as a line and counts breaths from them. updateVisualizer appends
 * each sample to mDataList and requests a redraw. onDraw joins the newest 512 samples across the
 * view width, with level 0 at the bottom and 128 at the top. getWaveNumber counts long runs above
 * a threshold set from the lowest level seen. clearData empties the samples and zeroes the point
 * buffer, while mBaseValue keeps its lowest value across calls.
 */
package com.norvelor.Measure.breatheRate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.norvelor.HealthCheck.R;

import java.util.ArrayList;
import java.util.Arrays;

public class BreathWaveView extends View {
	/**
	 * Number of samples drawn at once. The point buffer holds 4 floats per segment.
	 */
	private int VALUE_NUM = 512;

	private ArrayList<Float> mDataList = new ArrayList<Float>(VALUE_NUM);

	private Rect mRect = new Rect();

	private Paint mForePaint = new Paint();

	private Context mContext;

	private float[] mPoints;

	/**
	 * Starts at 128, the top of the drawn scale, and only ever moves down to lower samples seen by
	 * getWaveNumber.
	 */
	private float mBaseValue = 128;

	public BreathWaveView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public BreathWaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public BreathWaveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
		// 2.75 gives 8.25 + 0.5, which truncates to 8 px.
		return (int) (dpValue * scale + 0.5f);
	}

	private void init() {
		mForePaint.setStrokeWidth(dip2px(mContext, 3));
		mForePaint.setAntiAlias(true);
		mForePaint.setColor(getResources().getColor(R.color.button_bkg_orange_solid_press));
	}

	public void clearData() {
		mDataList.clear();

		if (mPoints != null && mPoints.length > 1) {
			for (int i = 0; i < mPoints.length; i++) {
				mPoints[i] = 0;
			}
		}
	}

	// Counts the stretches of more than 10 samples above a threshold derived from the lowest level seen
	public int getWaveNumber() {
		int data = 0;

		// With fewer than 10 samples the count is 0.
		if (mDataList.size() >= 10) {
			for (int i = 0; i < mDataList.size(); i++) {
				if (mBaseValue > mDataList.get(i)) {
					mBaseValue = mDataList.get(i);
				}
			}

			// The threshold is 1.7 times the lowest level, with a floor of 10. A minimum of 20
			// gives 34, while a minimum of 4 gives 6.8, which is raised to 10.
			float yyh = mBaseValue * 1.7f;
			if (yyh < 10) {
				yyh = 10;
			}

			// bPre records whether the current run is above the threshold. A run above is counted
			// only when it ends with a sample at or below the threshold. For example, 15 samples
			// above then one below adds 1, while 8 above then one below adds nothing.
			boolean bPre = mDataList.get(0) > yyh;
			int max = 0;
			int maxCnt = 0;

			int minCnt = 0;

			for (int i = 0; i < mDataList.size(); i++) {
				if (bPre == true) {
					if (mDataList.get(i) > yyh) {
						maxCnt++;
					} else {
						if (maxCnt > 10) {
							max++;
						}
						bPre = false;
						maxCnt = 0;
					}
				} else if (bPre == false) {
					if (mDataList.get(i) < yyh) {
						minCnt++;
					} else {
						bPre = true;
						minCnt = 0;
					}
				}
			}

			data = max;
		}

		return data;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (mDataList.size() > 0) {
			StringBuffer sb = new StringBuffer(MAX_SAVE_NUMBER_FLAG);
			for (int i = 0; i < mDataList.size(); i++) {
				sb.append(mDataList.get(i));
				sb.append("    ");
			}

			int width = getWidth();
			int height = getHeight();

			mRect.set(0, 0, width, height);

			// The buffer is allocated once at 2048 floats and then reused.
			if (mPoints == null || mPoints.length < VALUE_NUM * 4) {
				mPoints = new float[VALUE_NUM * 4];
			}

			// With more than 512 samples, start moves to size - 512. For example, 600 samples
			// start at 88, and 512 or fewer start at 0.
			int start = 0;
			while (start + VALUE_NUM < mDataList.size()) {
				start = mDataList.size() - VALUE_NUM;
			}

			// Each segment joins sample i to i+1, spreading x over 511 steps of the width. y is
			// height - height*value/128, so with a height of 200 a value of 64 lands at y = 100.
			for (int i = start; i < start + VALUE_NUM - 1 && i < mDataList.size() - 1; i++) {
				mPoints[(i - start) * 4 + 0] = mRect.width() * (i - start) / (VALUE_NUM - 1);
				mPoints[(i - start) * 4 + 1] = mRect.height() - mRect.height() * mDataList.get(i) / 128.0f;

				mPoints[(i - start) * 4 + 2] = mRect.width() * (i - start + 1) / (VALUE_NUM - 1);
				mPoints[(i - start) * 4 + 3] = mRect.height() - mRect.height() * mDataList.get(i + 1) / 128.0f;
			}

			canvas.drawLines(Arrays.copyOfRange(mPoints, 0, mPoints.length), mForePaint);
		}
	}

	/**
	 * Only used as the initial capacity of the StringBuffer in onDraw.
	 */
	private static final int MAX_SAVE_NUMBER_FLAG = 1024 * 4;

	public void updateVisualizer(final float data) {
		mDataList.add(data);
		// Each new sample triggers a full redraw of the visible window.
		invalidate();
	}
}
