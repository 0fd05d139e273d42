/*
 * Draws a dial of 144 radial ticks, clockwise from twelve o'clock, with the first mIndexProcess
 * ticks in green and the rest in pale grey. Each tick runs from 85% of the radius to the edge of
 * the largest circle that fits the view. setIndexProcess only stores the count, and the new value
 * shows on the next draw.
 */
package com.norvelor.Common.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dial of 144 ticks round a circle, starting at the top; the first indexProcess ticks are lit.
 */
public class PedometerArcView extends View {
    private static final int TICK_COUNT = 144;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mIndexProcess;

    public PedometerArcView(Context context) {
        this(context, null);
    }

    public PedometerArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setIndexProcess(int indexProcess) {
        mIndexProcess = indexProcess;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy);
        float inner = outer * 0.85f;
        // The stroke grows with the radius but is never under 2px; for example, a radius of 200
        // gives a stroke of 5.
        mPaint.setStrokeWidth(Math.max(2f, outer / 40f));
        for (int i = 0; i < TICK_COUNT; i++) {
            // A count of 144 or more lights every tick, and zero or less lights none.
            mPaint.setColor(i < mIndexProcess ? Color.parseColor("#2FB36B") : Color.parseColor("#DDE8E0"));
            // Ticks are 2.5 degrees apart, and the minus 90 puts tick 0 straight up; screen y
            // grows downward, so angles run clockwise. For example, i=36 gives 0 degrees, the
            // three o'clock tick.
            double angle = Math.toRadians(i * 360.0 / TICK_COUNT - 90);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + inner * cos, cy + inner * sin, cx + outer * cos, cy + outer * sin, mPaint);
        }
    }
}
