/*
 * Draws an animated ECG-like trace whose beat spacing follows the rate given to setFrequency.
 * startAnim runs an endless ValueAnimator whose only job is to invalidate the view on every
 * animation frame. onDraw samples the beat shape against the current uptime, so the motion comes
 * from the clock, not from the animator's value. Without a running animator, onDraw draws a flat
 * midline.
 */
package com.fennonex.cardioface.camera.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.norvelor.HealthCheck.R;

/**
 * A scrolling heartbeat trace: one beat shape per period of the set frequency, moving right to
 * left while the animation runs.
 */
public class HeartWaveView extends View {
	/**
	 * Milliseconds of trace across the view's width.
	 */
	private static final int VISIBLE_MS = 3000;

	private Paint mPaint = new Paint();
	private Path mPath = new Path();
	/**
	 * In tenths of a beat per minute, as the camera preview reports it.
	 */
	private int mFrequency = 720;
	private ValueAnimator mAnimator;

	public HeartWaveView(Context context) {
		super(context);
		init();
	}

	public HeartWaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HeartWaveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		mPaint.setColor(getResources().getColor(R.color.button_bkg_orange_solid_press));
	}

	/**
	 * @param frequency the heart rate in tenths of a beat per minute; 0 or less keeps the last one
	 */
	public void setFrequency(int frequency) {
		// Ignoring values of 0 or less also keeps the division by mFrequency in onDraw away from
		// zero.
		if (frequency > 0) {
			mFrequency = frequency;
		}
	}

	public void startAnim() {
		// A second call keeps the animator already running.
		if (mAnimator == null) {
			mAnimator = ValueAnimator.ofInt(0, 1);
			// The duration and the 0..1 values only set the repeat rhythm; each update just
			// redraws.
			mAnimator.setDuration(1000);
			mAnimator.setRepeatCount(ValueAnimator.INFINITE);
			mAnimator.addUpdateListener(new FrameUpdater(this));
			mAnimator.start();
		}
	}

	public void stopAnim() {
		if (mAnimator != null) {
			mAnimator.cancel();
			mAnimator = null;
		}
		invalidate();
	}

	/**
	 * Height of the beat shape at a point of its period (0..1), -1..1: a small P wave, the sharp
	 * QRS spike and a T wave.
	 */
	private static float beat(float phase) {
		// Between the pieces (0.10..0.20, 0.35..0.45 and from 0.65 on) the line is flat at 0.
		if (phase < 0.10f) {
			return 0.15f * (float) Math.sin(Math.PI * phase / 0.10f);
		}
		if (phase >= 0.20f && phase < 0.23f) {
			return -0.2f * (phase - 0.20f) / 0.03f;
		}
		if (phase >= 0.23f && phase < 0.27f) {
			return -0.2f + 1.2f * (phase - 0.23f) / 0.04f;
		}
		if (phase >= 0.27f && phase < 0.32f) {
			return 1f - 1.3f * (phase - 0.27f) / 0.05f;
		}
		if (phase >= 0.32f && phase < 0.35f) {
			return -0.3f + 0.3f * (phase - 0.32f) / 0.03f;
		}
		if (phase >= 0.45f && phase < 0.65f) {
			return 0.3f * (float) Math.sin(Math.PI * (phase - 0.45f) / 0.20f);
		}
		return 0;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		if (width == 0 || mAnimator == null) {
			canvas.drawLine(0, height / 2, width, height / 2, mPaint);
			return;
		}
		// Period in milliseconds: 720 tenths, or 72 bpm, gives 600000/720 = 833 ms per beat.
		float period = 600000f / mFrequency;
		long now = SystemClock.uptimeMillis();
		mPath.reset();
		for (int x = 0; x <= width; x += 2) {
			// x = width is now and x = 0 is 3 s ago, so as the clock moves the shapes drift left.
			double t = now - (double) (width - x) * VISIBLE_MS / width;
			float phase = (float) ((t % period) / period);
			// Positive values go up, and 0.45 of the height keeps the +1 spike and the -0.3 dip
			// inside the view.
			float y = height / 2 - beat(phase) * height * 0.45f;
			if (x == 0) {
				mPath.moveTo(x, y);
			} else {
				mPath.lineTo(x, y);
			}
		}
		canvas.drawPath(mPath, mPaint);
	}

	static class FrameUpdater implements ValueAnimator.AnimatorUpdateListener {
		final View view;

		FrameUpdater(View view) {
			this.view = view;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			view.invalidate();
		}
	}
}
