/*
 * Draws the grid and the mark in onDraw from the view's current size, so any size is covered.
 * Subclasses call super.onDraw first and paint over the result, and setShowCenter lets them hide
 * the mark.
 */
package com.norvelor.HealthPlan.vision.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.norvelor.HealthCheck.R;

/**
 * Background of the vision drills: a square grid centred in the view and, unless hidden, a centre
 * mark to fix the eyes on. The moving drills draw their target over it.
 */
public class VisionTrainBackgroundTable extends View {

	private Paint mLinePaint;
	private Paint mCenterPaint;
	private boolean mShowCenter = true;

	public VisionTrainBackgroundTable(Context context) {
		super(context);
		initTable();
	}

	public VisionTrainBackgroundTable(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTable();
	}

	private void initTable() {
		mLinePaint = new Paint();
		mLinePaint.setStrokeWidth(1);
		mLinePaint.setAntiAlias(true);
		mLinePaint.setColor(getResources().getColor(R.color.vision_table_line));

		mCenterPaint = new Paint();
		mCenterPaint.setAntiAlias(true);
		mCenterPaint.setColor(getResources().getColor(R.color.vision_table_center));
	}

	public void setShowCenter(boolean show) {
		mShowCenter = show;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int iWidth = getWidth();
		int iHeight = getHeight();
		if (iWidth <= 0 || iHeight <= 0)
			return;
		// Square cells, eight across the shorter side, laid out from the centre outwards.
		float cell = Math.min(iWidth, iHeight) / 8f;
		float cx = iWidth / 2f;
		float cy = iHeight / 2f;
		// Starting at cx % cell puts a line through the centre: width 310 and height 200 give cell
		// 25 and cx 155, so lines start at 5 and one falls on 155.
		for (float x = cx % cell; x <= iWidth; x += cell) {
			canvas.drawLine(x, 0, x, iHeight, mLinePaint);
		}
		for (float y = cy % cell; y <= iHeight; y += cell) {
			canvas.drawLine(0, y, iWidth, y, mLinePaint);
		}
		if (mShowCenter) {
			// The mark's radius is a sixth of a cell, about 4.2 px for a cell of 25.
			canvas.drawCircle(cx, cy, cell / 6f, mCenterPaint);
		}
	}
}
