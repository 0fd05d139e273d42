package com.norvelor.Common.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The workout play timer's sweep: a pie over the view's rect, filled clockwise from the top
 * through degreeTo degrees (0 to 360).
 */
public class ArcRectView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mDegreeTo = 0;

    public ArcRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#CC2FB36B"));
    }

    public void setDegreeTo(int degree) {
        mDegreeTo = degree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawArc(mRect, -90, mDegreeTo, true, mPaint);
    }
}
