package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for the chart library (com.github.mikephil.charting, MPAndroidChart 2.1 API), which can't be had
 * here: only the members this app calls. Each x slot holds one bar per data set, side by
 * side, grown from zero (or the axis minimum) to the value.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow = true;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Where a bar is drawn; null for an entry the data does not hold. */
    public RectF getBarBounds(BarEntry e) {
        prepare();
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            if (mData.getDataSets().get(i).getYVals().contains(e))
                return barRect(i, e, 1f);
        }
        return null;
    }

    private float base() {
        return Math.max(mAxisLeft.mAxisMinimum, Math.min(0f, mAxisLeft.mAxisMaximum));
    }

    private RectF barRect(int setIndex, BarEntry e, float phaseY) {
        BarDataSet set = mData.getDataSets().get(setIndex);
        float group = slice() * (1f - set.getBarSpace());
        float width = group / mData.getDataSets().size();
        float left = xPos(e.getXIndex()) - group / 2f + setIndex * width;
        float top = yPos(base() + (e.getVal() - base()) * phaseY, mAxisLeft);
        float bottom = yPos(base(), mAxisLeft);
        return new RectF(left, Math.min(top, bottom), left + width, Math.max(top, bottom));
    }

    @Override
    protected void drawData(Canvas canvas) {
        int visible = visibleXCount();
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            BarDataSet set = mData.getDataSets().get(i);
            for (BarEntry e : set.getYVals()) {
                if (e.getXIndex() >= visible)
                    continue;
                RectF bar = barRect(i, e, mAnimator.getPhaseY());
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(bar.left, mContent.top, bar.right, mContent.bottom, mPaint);
                }
                mPaint.setColor(set.getColor());
                canvas.drawRect(bar, mPaint);
                if (drawValues(set))
                    drawValue(canvas, e.getVal(), bar.centerX(),
                            mDrawValueAboveBar ? bar.top - dp(3f) : bar.top + dp(mData.getValueTextSize() + 2f));
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h) {
        BarDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        BarEntry e = set.getEntryForXIndex(h.getXIndex());
        if (e == null)
            return;
        mPaint.setColor(set.getHighLightColor());
        mPaint.setAlpha(120);
        canvas.drawRect(barRect(h.getDataSetIndex(), e, mAnimator.getPhaseY()), mPaint);
        mPaint.setAlpha(255);
    }

    /** The bar under the tap. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        prepare();
        int xIndex = (int) Math.floor((x - mContent.left) / slice());
        if (x < mContent.left || xIndex >= mData.getXVals().size())
            return null;
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            BarEntry e = mData.getDataSets().get(i).getEntryForXIndex(xIndex);
            if (e != null) {
                RectF bar = barRect(i, e, 1f);
                if (x >= bar.left && x <= bar.right)
                    return new Highlight(xIndex, i);
            }
        }
        return null;
    }
}
