/*
 * Draws one tumbling E and steps the acuity test through its levels. gradeLevel and reduceLevel
 * move mCurLevel within the table and always turn the E afterwards, so each answer meets a new
 * direction. getResultStrXiaoshu reads the decimal acuity from the same table that sets the drawn
 * size.
 */
package com.norvelor.Measure.vision;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * The tumbling E of the acuity test. Level L stands for VisionValueFragment.mTableDashu[len-1-L]
 * (level 0 is 3.0, the largest E); the E opens towards mDirection: 0 up, 1 left, 2 down, 3 right.
 */
public class EyeItem extends View {

	public int mCurLevel = 0;
	private int mDirection = 3;
	private Random mRandom = new Random();
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public EyeItem(Context context) {
		super(context);
	}

	public EyeItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private int levelIndex(int level) {
		return VisionValueFragment.mTableDashu.length - 1 - level;
	}

	public void resetCheck() {
		// The start level is the difference of the two VisionValueFragment constants, clamped by
		// gotoLevel to the table.
		gotoLevel(VisionValueFragment.DEFAULT_MALE_HEIGHT - VisionValueFragment.MIN_HEIGHT);
	}

	public boolean isRightAnswser(int dir) {
		return dir == mDirection;
	}

	public boolean isTheBossLevel() {
		// True at the last level, where gradeLevel keeps the level and only turns the E.
		return mCurLevel >= VisionValueFragment.mTableDashu.length - 1;
	}

	public void gradeLevel() {
		if (!isTheBossLevel()) {
			mCurLevel++;
		}
		newStep();
	}

	public void reduceLevel() {
		if (mCurLevel > 0) {
			mCurLevel--;
		}
		newStep();
	}

	/**
	 * Turns the E to a new random direction, never the one just shown.
	 */
	public void newStep() {
		int dir = mRandom.nextInt(3);
		// Drawing from three values and skipping the current one gives each other direction the
		// same chance. With direction 1, draws of 0, 1 and 2 give 0, 2 and 3.
		mDirection = dir >= mDirection ? dir + 1 : dir;
		invalidate();
	}

	public void gotoLevel(int level) {
		mCurLevel = Math.max(0, Math.min(level, VisionValueFragment.mTableDashu.length - 1));
		newStep();
	}

	/**
	 * The decimal acuity reached: the current level when it was passed, else the level below it
	 * ("0" when not even the lowest level was seen).
	 */
	public String getResultStrXiaoshu(boolean found) {
		// For example, failing level 0 gives -1, which returns "0".
		int level = found ? mCurLevel : mCurLevel - 1;
		if (level < 0) {
			return "0";
		}
		return String.valueOf(VisionValueFragment.mTableXiaoshu[levelIndex(level)]);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 5 arc minutes at reading distance (about 0.5 mm) for decimal 1.0, larger as the decimal drops
		float pxPerMm = getResources().getDisplayMetrics().ydpi / 25.4f;
		// At ydpi 254 (10 px per mm), decimal 1.0 gives 5 px and 0.1 gives 50 px. The size is then
		// held to at least 5 px and at most the view's smaller side.
		float size = pxPerMm * 0.5f / VisionValueFragment.mTableXiaoshu[levelIndex(mCurLevel)];
		size = Math.max(5, Math.min(size, Math.min(getWidth(), getHeight())));
		float unit = size / 5;
		canvas.save();
		canvas.translate(getWidth() / 2f, getHeight() / 2f);
		// drawn opening to the right, then turned: right 0, down 90, left 180, up 270 degrees
		canvas.rotate(new int[] { 270, 180, 90, 0 }[mDirection]);
		canvas.translate(-size / 2, -size / 2);
		mPaint.setColor(Color.BLACK);
		// A one-unit bar down the left side plus bars on rows 0, 2 and 4 form an E that opens to
		// the right before rotation.
		canvas.drawRect(0, 0, unit, size, mPaint);
		for (int row = 0; row < 5; row += 2) {
			canvas.drawRect(0, row * unit, size, (row + 1) * unit, mPaint);
		}
		canvas.restore();
	}
}
