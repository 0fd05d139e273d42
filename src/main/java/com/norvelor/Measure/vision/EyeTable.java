/*
 * Draws the eye chart and animates its scroll. Rows run from the FIRST_ROW entry down to index 0
 * of the VisionValueFragment tables, top to bottom. Letter directions are fixed once in init, so
 * redraws keep the same chart. onGuideReleased works out how far to scroll and starts a 30 ms
 * ScrollTimerTask on this view. onDraw shifts every row up by scrollOffset.
 */
package com.norvelor.Measure.vision;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;
import java.util.Timer;

/**
 * The eye chart: one row of tumbling Es per table value from 4.0 to 5.2, each labelled with its
 * five-point and decimal value. When the guide is released, the chart scrolls in steps (by
 * ScrollTimerTask and EyeScrollHandler) so that the row under the guide comes to the middle.
 */
public class EyeTable extends View {

	private static final int FIRST_ROW = 12; // index of 4.0 in VisionValueFragment.mTableDashu
	private static final int STEPS = 10;

	EyeScrollHandler scrollHandler = new EyeScrollHandler(this);
	float scrollOffset = 0;
	float scrollDistance = 0;
	int scrollSteps = STEPS;
	int scrollStep = 0;
	float contentHeight = 0;

	private Timer mTimer;
	private int[][] mDirections = new int[FIRST_ROW + 1][];
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public EyeTable(Context context) {
		super(context);
		init();
	}

	public EyeTable(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		Random random = new Random();
		for (int i = 0; i <= FIRST_ROW; i++) {
			// larger rows hold fewer letters
			mDirections[i] = new int[Math.min(8, 1 + (FIRST_ROW - i) / 2)];
			for (int j = 0; j < mDirections[i].length; j++) {
				mDirections[i][j] = random.nextInt(4);
			}
		}
	}

	private float rowSize(int row) {
		// 5 arc minutes at 5 m is about 7.3 mm for decimal 1.0
		float pxPerMm = getResources().getDisplayMetrics().ydpi / 25.4f;
		// At ydpi 254 (10 px per mm) and decimal 0.1, a letter is 10 × 0.73 / 0.1 = 73 px.
		return pxPerMm * 7.3f * 0.1f / VisionValueFragment.mTableXiaoshu[row];
	}

	private float rowHeight(int row) {
		// Twice the letter size, so half of each row is space.
		return rowSize(row) * 2;
	}

	void stopScroll() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	/**
	 * Scrolls the row found at the screen height rawY to the middle of the chart.
	 */
	void onGuideReleased(int rawY) {
		int[] location = new int[2];
		getLocationOnScreen(location);
		// target is the touch point in chart coordinates. Subtracting the middle and the current
		// offset leaves the distance to scroll. For example, view top 100, height 800 and rawY 700
		// give 600 - 400 = 200 px.
		float target = rawY - location[1] + scrollOffset;
		// Any running scroll stops first, so only one timer runs at a time.
		stopScroll();
		scrollDistance = target - getHeight() / 2f - scrollOffset;
		scrollSteps = STEPS;
		scrollStep = 0;
		mTimer = new Timer();
		mTimer.schedule(new ScrollTimerTask(this), 0, 30);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the timer so no tick arrives once the view has left the window.
		stopScroll();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.WHITE);
		float y = -scrollOffset;
		float labelSize = getResources().getDisplayMetrics().density * 12;
		mPaint.setTextSize(labelSize);
		for (int row = FIRST_ROW; row >= 0; row--) {
			float size = rowSize(row);
			float h = rowHeight(row);
			mPaint.setColor(Color.GRAY);
			canvas.drawText(String.valueOf(VisionValueFragment.mTableDashu[row]), labelSize / 2, y + h / 2 + labelSize / 2, mPaint);
			canvas.drawText(String.valueOf(VisionValueFragment.mTableXiaoshu[row]), getWidth() - labelSize * 3, y + h / 2 + labelSize / 2, mPaint);
			mPaint.setColor(Color.BLACK);
			int count = mDirections[row].length;
			// Letters share the width left between the labels, four label sizes on each side, and
			// each is centred in its own slot.
			float gap = (getWidth() - labelSize * 8) / count;
			for (int j = 0; j < count; j++) {
				drawE(canvas, labelSize * 4 + gap * (j + 0.5f), y + h / 2, size, mDirections[row][j]);
			}
			y += h;
		}
		// The full height of all rows, known only after a draw.
		contentHeight = y + scrollOffset;
	}

	private void drawE(Canvas canvas, float cx, float cy, float size, int direction) {
		float unit = size / 5;
		canvas.save();
		canvas.translate(cx, cy);
		canvas.rotate(new int[] { 270, 180, 90, 0 }[direction]);
		canvas.translate(-size / 2, -size / 2);
		canvas.drawRect(0, 0, unit, size, mPaint);
		for (int r = 0; r < 5; r += 2) {
			canvas.drawRect(0, r * unit, size, (r + 1) * unit, mPaint);
		}
		canvas.restore();
	}
}
