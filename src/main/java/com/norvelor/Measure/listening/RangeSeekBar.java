/*
 * Draws a two-thumb range selector and turns touches into thumb values. Each thumb keeps a scale
 * value and a pixel position. setThumbValue clamps a value and derives its position through
 * valueToPos, while posToValue maps a touch back. onSizeChanged recomputes every position once the
 * width is known. A press picks a thumb into mActive, moves drag it through moveActive, and a
 * release or cancel clears it.
 */
package com.norvelor.Measure.listening;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs (index 0 and 1) over a scale from min to max; dragging the thumb nearest
 * the touch reports onSeekStart, onSeek and onSeekStop, and each thumb reports onCreate once the
 * bar is laid out.
 */
public class RangeSeekBar extends View {
	private float mScaleMin = 0;
	private float mScaleMax = 100;
	private final RangeSeekBarValue[] mThumbs = { new RangeSeekBarValue(this), new RangeSeekBarValue(this) };
	private RangeSeekListener mListener;
	/**
	 * Index of the thumb being dragged, or -1 between gestures. Move and up events do nothing
	 * while it is -1.
	 */
	private int mActive = -1;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Thumb radius, 12 dp in pixels. The track is inset by it at both ends so the thumbs stay
	 * inside the view.
	 */
	private final float mRadius;

	public RangeSeekBar(Context context) {
		super(context);
		mRadius = 12 * context.getResources().getDisplayMetrics().density;
		mThumbs[1].val = mScaleMax;
	}

	public void setScaleRangeMin(float min) {
		mScaleMin = min;
		// Only the value changes here. The pixel position follows on the next onSizeChanged or
		// setThumbValue.
		mThumbs[0].val = min;
	}

	public void setScaleRangeMax(float max) {
		mScaleMax = max;
		mThumbs[1].val = max;
	}

	public void setListener(RangeSeekListener listener) {
		mListener = listener;
	}

	public float getThumbValue(int index) {
		return mThumbs[index].val;
	}

	public void setThumbValue(int index, float value) {
		// Clamps to the scale, so 130 on 0..100 becomes 100. It does not keep the thumbs in order;
		// only moveActive does that.
		mThumbs[index].val = Math.max(mScaleMin, Math.min(mScaleMax, value));
		mThumbs[index].pos = valueToPos(mThumbs[index].val);
		invalidate();
	}

	private float valueToPos(float value) {
		float width = getWidth() - 2 * mRadius;
		// Before layout (no width) or with an empty scale, every value sits at the left end.
		if (mScaleMax <= mScaleMin || width <= 0) {
			return mRadius;
		}
		// With width 500, radius 30 and scale 0..100 the track is 440 px, so value 25 lands at 30
		// + 110 = 140.
		return mRadius + width * (value - mScaleMin) / (mScaleMax - mScaleMin);
	}

	private float posToValue(float pos) {
		float width = getWidth() - 2 * mRadius;
		if (width <= 0) {
			return mScaleMin;
		}
		// Touches past either end clamp to the scale ends. In the example above, x = 140 gives
		// back 25.
		float ratio = Math.max(0, Math.min(1, (pos - mRadius) / width));
		return mScaleMin + ratio * (mScaleMax - mScaleMin);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		for (int i = 0; i < mThumbs.length; i++) {
			mThumbs[i].pos = valueToPos(mThumbs[i].val);
			if (mListener != null) {
				// Fires for each thumb on every size change, not only the first.
				mListener.onCreate(this, i, mThumbs[i].val);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (mRadius * 3));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cy = getHeight() / 2f;
		mPaint.setStrokeWidth(mRadius / 3);
		mPaint.setColor(Color.LTGRAY);
		canvas.drawLine(mRadius, cy, getWidth() - mRadius, cy, mPaint);
		mPaint.setColor(0xFFFF8A00);
		canvas.drawLine(mThumbs[0].pos, cy, mThumbs[1].pos, cy, mPaint);
		for (RangeSeekBarValue thumb : mThumbs) {
			canvas.drawCircle(thumb.pos, cy, mRadius, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float d0 = Math.abs(x - mThumbs[0].pos);
			float d1 = Math.abs(x - mThumbs[1].pos);
			// The nearer thumb wins. On a tie, thumb 0 is taken when it lies left of thumb 1, or
			// when the thumbs overlap and the touch is at or left of them. This lets two stacked
			// thumbs be pulled apart in either direction.
			mActive = d0 < d1 || (d0 == d1 && (mThumbs[0].pos < mThumbs[1].pos || x <= mThumbs[0].pos)) ? 0 : 1;
			moveActive(x);
			if (mListener != null) {
				mListener.onSeekStart(this, mActive, mThumbs[mActive].val);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mActive >= 0) {
				moveActive(x);
				if (mListener != null) {
					mListener.onSeek(this, mActive, mThumbs[mActive].val);
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mActive >= 0) {
				if (mListener != null) {
					mListener.onSeekStop(this, mActive, mThumbs[mActive].val);
				}
				mActive = -1;
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	private void moveActive(float x) {
		float value = posToValue(x);
		// A thumb does not pass the other one.
		if (mActive == 0) {
			value = Math.min(value, mThumbs[1].val);
		} else {
			value = Math.max(value, mThumbs[0].val);
		}
		setThumbValue(mActive, value);
	}
}
