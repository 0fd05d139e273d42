/*
 * Draws a stroked ring segment and can animate its end angle. Only degreeTo moves during an
 * animation: ArcDegreeUpdater writes each animated value through setDegreeTo, which invalidates,
 * and onDraw sweeps from degreeFrom to degreeTo. Only one ValueAnimator is kept at a time.
 */
package com.fennonex.cardioface.camera.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.norvelor.HealthCheck.R;

/**
 * A ring segment drawn clockwise from degreeFrom to degreeTo, in degrees where 0 is three o'clock
 * and -90 is the top. The colour and stroke width come from the cardioArcColor and cardioArcWidth
 * attributes.
 */
public class ArcView extends View {
	private Paint mPaint = new Paint();
	private RectF mOval = new RectF();
	/**
	 * The defaults draw a full ring starting at the top.
	 */
	private int mDegreeFrom = -90;
	private int mDegreeTo = 270;
	private ValueAnimator mAnimator;

	public ArcView(Context context) {
		super(context);
		init(null);
	}

	public ArcView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public ArcView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		// Missing attributes fall back to the orange colour resource and a 6 dp stroke, and the
		// TypedArray must be recycled once it has been read.
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ArcView);
		mPaint.setColor(a.getColor(R.styleable.ArcView_cardioArcColor, getResources().getColor(R.color.button_bkg_orange_solid_press)));
		mPaint.setStrokeWidth(a.getDimension(R.styleable.ArcView_cardioArcWidth, 6 * getResources().getDisplayMetrics().density));
		a.recycle();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setDegreeFrom(int degree) {
		mDegreeFrom = degree;
		invalidate();
	}

	public void setDegreeTo(int degree) {
		mDegreeTo = degree;
		invalidate();
	}

	/**
	 * Grows the arc from `from` to `to` in ms milliseconds at a steady pace; the listener hears the
	 * end, also when stopAnimation cancels it.
	 */
	public void animateNew(int from, int to, long ms, Animator.AnimatorListener listener) {
		// Cancelling first ends any earlier animation, whose listener gets its end callbacks
		// before the new one starts; both angles then sit at from, so the arc begins with zero
		// sweep.
		stopAnimation();
		mDegreeFrom = from;
		mDegreeTo = from;
		mAnimator = ValueAnimator.ofInt(from, to);
		mAnimator.setDuration(ms);
		mAnimator.setInterpolator(new LinearInterpolator());
		mAnimator.addUpdateListener(new ArcDegreeUpdater(this));
		if (listener != null) {
			mAnimator.addListener(listener);
		}
		mAnimator.start();
	}

	/**
	 * Cancels a running animation, which calls its listener's onAnimationCancel and onAnimationEnd;
	 * the arc stays where it was.
	 */
	public void stopAnimation() {
		ValueAnimator animator = mAnimator;
		// The field is cleared before cancel, so a listener that calls stopAnimation or animateNew
		// from its end callback finds no animator to cancel again.
		mAnimator = null;
		if (animator != null) {
			animator.cancel();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The oval is inset by half the stroke so the stroke stays inside the view; the sweep is
		// to minus from, so -90 to 270 gives 360, a full ring.
		float half = mPaint.getStrokeWidth() / 2;
		mOval.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half,
				getHeight() - getPaddingBottom() - half);
		canvas.drawArc(mOval, mDegreeFrom, mDegreeTo - mDegreeFrom, false, mPaint);
	}

	static class ArcDegreeUpdater implements ValueAnimator.AnimatorUpdateListener {
		final ArcView arcView;

		ArcDegreeUpdater(ArcView arcView) {
			this.arcView = arcView;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			// ofInt yields boxed Integer values, so the cast always holds.
			arcView.setDegreeTo((Integer) animation.getAnimatedValue());
		}
	}
}
