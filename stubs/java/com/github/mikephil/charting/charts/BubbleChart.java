package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for the chart library (com.github.mikephil.charting, MPAndroidChart 2.1 API), which can't be had
 * here: only the members this app calls. Each entry as a circle at its value, its area
 * in proportion to its size; the largest fills its x slot (or the height, if that is smaller).
 */
public class BubbleChart extends BarLineChartBase<BubbleData> {

    public BubbleChart(Context context) {
        super(context);
    }

    public BubbleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float radius(BubbleDataSet set, BubbleEntry e) {
        float max = set.getMaxSize();
        float factor = max == 0f ? 1f : (float) Math.sqrt(e.getSize() / max);
        return Math.min(slice(), mContent.height()) * factor / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        int visible = visibleXCount();
        mPaint.setStyle(Paint.Style.FILL);
        for (BubbleDataSet set : mData.getDataSets()) {
            for (BubbleEntry e : set.getYVals()) {
                if (e.getXIndex() >= visible)
                    continue;
                float x = xPos(e.getXIndex());
                float y = yPos(e.getVal(), mAxisLeft);
                mPaint.setColor(set.getColor());
                canvas.drawCircle(x, y, radius(set, e) * mAnimator.getPhaseY(), mPaint);
                if (drawValues(set))
                    drawValue(canvas, e.getVal(), x, y + dp(mData.getValueTextSize()) / 3f);
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h) {
        BubbleDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        BubbleEntry e = set.getEntryForXIndex(h.getXIndex());
        if (e == null)
            return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(mData.getHighlightCircleWidth()));
        mPaint.setColor(set.getHighLightColor());
        canvas.drawCircle(xPos(e.getXIndex()), yPos(e.getVal(), mAxisLeft), radius(set, e), mPaint);
        mPaint.setStyle(Paint.Style.FILL);
    }
}
