package com.norvelor.Common.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A line chart over a filled area: each ChartPoint's x and y (0 to 1) are placed across the width
 * and up the height. While animating, the values rise from the baseline.
 */
public class CYLineChartView extends View implements AnimatorManager.SyncAnimator {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<ChartPoint> mDataList = new ArrayList<ChartPoint>();
    private float mProgress = 1f;

    public CYLineChartView(Context context) {
        this(context, null);
    }

    public CYLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(3);
        mLinePaint.setColor(Color.parseColor("#2FB36B"));
        mFillPaint.setColor(Color.parseColor("#552FB36B"));
        mAxisPaint.setColor(Color.parseColor("#B0B0B0"));
        mAxisPaint.setStrokeWidth(2);
    }

    public void setDataList(ArrayList<ChartPoint> dataList) {
        mDataList = dataList;
    }

    public void redraw() {
        invalidate();
    }

    @Override
    public void setAnimationProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float bottom = getPaddingTop() + height;
        canvas.drawLine(getPaddingLeft(), bottom, getPaddingLeft() + width, bottom, mAxisPaint);
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        Path line = new Path();
        Path fill = new Path();
        for (int i = 0; i < mDataList.size(); i++) {
            ChartPoint point = mDataList.get(i);
            float x = getPaddingLeft() + point.x * width;
            float y = bottom - point.y * mProgress * height;
            if (i == 0) {
                line.moveTo(x, y);
                fill.moveTo(x, bottom);
            } else {
                line.lineTo(x, y);
            }
            fill.lineTo(x, y);
        }
        fill.lineTo(getPaddingLeft() + mDataList.get(mDataList.size() - 1).x * width, bottom);
        fill.close();
        canvas.drawPath(fill, mFillPaint);
        canvas.drawPath(line, mLinePaint);
    }
}
