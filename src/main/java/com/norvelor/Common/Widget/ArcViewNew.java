package com.norvelor.Common.Widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with an arc drawn over it from degreeFrom to degreeTo (0 is three o'clock, -90 the top);
 * start() sweeps the arc out from degreeFrom.
 */
public class ArcViewNew extends View implements AnimatorManager.SyncAnimator, ValueAnimator.AnimatorUpdateListener {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mDegreeFrom = -90;
    private float mDegreeTo = -90;
    private float mProgress = 1f;

    public ArcViewNew(Context context) {
        this(context, null);
    }

    public ArcViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setColor(Color.parseColor("#DDE8E0"));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(Color.parseColor("#2FB36B"));
    }

    public void setDegreeFrom(float degree) {
        mDegreeFrom = degree;
        invalidate();
    }

    public void setDegreeTo(float degree) {
        mDegreeTo = degree;
        invalidate();
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setInterpolator(new EaseOutInterpolator());
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        setAnimationProgress((Float) animation.getAnimatedValue());
    }

    @Override
    public void setAnimationProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) / 14f;
        mRingPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeWidth(stroke);
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        mOval.set(left, top, left + size, top + size);
        canvas.drawOval(mOval, mRingPaint);
        float sweep = (mDegreeTo - mDegreeFrom) * mProgress;
        if (sweep > 0) {
            canvas.drawArc(mOval, mDegreeFrom, sweep, false, mArcPaint);
        }
    }
}
