/*
 * Both objects use a radius of a sixteenth of the shorter side, and only the lower one's size
 * changes, driven by the time since playWave first started it. The base table's centre mark is
 * switched off, and while playing each draw schedules the next one until stopWave.
 */
package com.norvelor.HealthPlan.vision.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.norvelor.HealthCheck.R;

/**
 * Drill table with two objects: a fixed one in the upper half and, in the lower half, one that
 * comes near (grows) and goes far (shrinks) while the wave plays, so the eyes refocus between them.
 */
public class VisionTrainTwoObjectTable extends VisionTrainBackgroundTable {

	// one approach and retreat of the moving object
	private static final long PERIOD = 3000;

	private Paint mFixedPaint;
	private Paint mMovingPaint;
	private boolean mPlaying = false;
	private long mStartTime;

	public VisionTrainTwoObjectTable(Context context) {
		super(context);
		initObjects();
	}

	public VisionTrainTwoObjectTable(Context context, AttributeSet attrs) {
		super(context, attrs);
		initObjects();
	}

	private void initObjects() {
		setShowCenter(false);
		mFixedPaint = new Paint();
		mFixedPaint.setAntiAlias(true);
		mFixedPaint.setColor(getResources().getColor(R.color.vision_table_ball2));
		mMovingPaint = new Paint();
		mMovingPaint.setAntiAlias(true);
		mMovingPaint.setColor(getResources().getColor(R.color.vision_table_ball));
	}

	/**
	 * Called on every tick: the first call starts the moving object, later ones keep it going.
	 */
	public void playWave() {
		if (!mPlaying) {
			mPlaying = true;
			mStartTime = SystemClock.uptimeMillis();
		}
		invalidate();
	}

	public void stopWave() {
		mPlaying = false;
		// Stopping returns the moving object to the fixed object's size.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getWidth() <= 0 || getHeight() <= 0)
			return;
		float r = Math.min(getWidth(), getHeight()) / 16f;
		float scale = 1f;
		if (mPlaying) {
			// The phase restarts every PERIOD: at 0 the cosine is 1 and the scale 0.5, and at 1500
			// ms it is -1 and the scale 3, so the object starts far and is nearest halfway
			// through.
			double phase = 2 * Math.PI * ((SystemClock.uptimeMillis() - mStartTime) % PERIOD) / PERIOD;
			// from half the fixed object's size when far to three times it when near
			scale = 1.75f - 1.25f * (float) Math.cos(phase);
			postInvalidateOnAnimation();
		}
		canvas.drawCircle(getWidth() / 2f, getHeight() / 4f, r, mFixedPaint);
		canvas.drawCircle(getWidth() / 2f, getHeight() * 3 / 4f, r * scale, mMovingPaint);
	}
}
