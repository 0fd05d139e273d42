package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for the chart library (com.github.mikephil.charting, MPAndroidChart 2.1 API), which can't be had
 * here: only the members this app calls. Each data set as a line through its values,
 * with a circle on every point.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float animatedY(float value) {
        float min = mAxisLeft.mAxisMinimum;
        return yPos(min + (value - min) * mAnimator.getPhaseY(), mAxisLeft);
    }

    @Override
    protected void drawData(Canvas canvas) {
        int visible = visibleXCount();
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getYVals()) {
                if (e.getXIndex() >= visible)
                    continue;
                if (first)
                    path.moveTo(xPos(e.getXIndex()), animatedY(e.getVal()));
                else
                    path.lineTo(xPos(e.getXIndex()), animatedY(e.getVal()));
                first = false;
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            for (Entry e : set.getYVals()) {
                if (e.getXIndex() >= visible)
                    continue;
                canvas.drawCircle(xPos(e.getXIndex()), animatedY(e.getVal()), dp(set.getCircleSize()), mPaint);
                if (drawValues(set))
                    drawValue(canvas, e.getVal(), xPos(e.getXIndex()),
                            animatedY(e.getVal()) - dp(set.getCircleSize() + 3f));
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h) {
        LineDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        Entry e = set.getEntryForXIndex(h.getXIndex());
        if (e == null)
            return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(set.getHighLightColor());
        float x = xPos(e.getXIndex());
        float y = yPos(e.getVal(), mAxisLeft);
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
    }
}
