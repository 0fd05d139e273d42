/*
 * Draws a ball on top of the inherited drill table and, while playing, moves it along the vertical
 * centre line as a sine of the time since the first playWave call. playWave starts or keeps the
 * motion and stopWave ends it. onDraw computes the position from the uptime clock and asks for the
 * next animation frame, so the motion runs without a timer of its own.
 */
package com.norvelor.HealthPlan.vision.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.norvelor.HealthCheck.R;

/**
 * Drill table with a ball that moves up and down along the middle column while the wave
 * plays; stopped, the ball rests in the centre.
 */
public class VisionTrainUpDownTable extends VisionTrainBackgroundTable {

	// one move to the top and bottom and back
	private static final long PERIOD = 4000;

	private Paint mBallPaint;
	private boolean mPlaying = false;
	/**
	 * Uptime in milliseconds when the current motion began; the phase in onDraw is measured from
	 * it.
	 */
	private long mStartTime;

	public VisionTrainUpDownTable(Context context) {
		super(context);
		initBall();
	}

	public VisionTrainUpDownTable(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBall();
	}

	private void initBall() {
		mBallPaint = new Paint();
		mBallPaint.setAntiAlias(true);
		mBallPaint.setColor(getResources().getColor(R.color.vision_table_ball));
	}

	/**
	 * Called on every tick: the first call starts the movement, later ones keep it going.
	 */
	public void playWave() {
		// Only the first call after a stop records the start time, so ticking every second does
		// not restart the cycle.
		if (!mPlaying) {
			mPlaying = true;
			mStartTime = SystemClock.uptimeMillis();
		}
		invalidate();
	}

	public void stopWave() {
		mPlaying = false;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getWidth() <= 0 || getHeight() <= 0)
			return;
		// The radius is a sixteenth of the shorter side: a 320 by 480 view gives r = 20.
		float r = Math.min(getWidth(), getHeight()) / 16f;
		float y = getHeight() / 2f;
		if (mPlaying) {
			// Elapsed time modulo PERIOD becomes an angle: 1000 ms gives pi/2, sin 1, so y = h/2 +
			// (h/2 - r) = h - r and the ball touches the bottom edge; the amplitude h/2 - r keeps
			// it inside the view.
			double phase = 2 * Math.PI * ((SystemClock.uptimeMillis() - mStartTime) % PERIOD) / PERIOD;
			y += (float) Math.sin(phase) * (getHeight() / 2f - r);
			// Each frame schedules the next one while playing; after stopWave the next draw places
			// the ball at the centre and stops scheduling.
			postInvalidateOnAnimation();
		}
		canvas.drawCircle(getWidth() / 2f, y, r, mBallPaint);
	}
}
