package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.ChartResourceIds;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in for the chart library (com.github.mikephil.charting, MPAndroidChart 2.1 API), which can't be had
 * here: only the members this app calls. A chart view: holds the data, draws it
 * (or the no-data text), animates through ChartAnimator and reports taps to its listener.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData;
    /**
     * This starts empty, so no description is drawn until one is set, unlike MPAndroidChart, which
     * starts with the text "Description".
     */
    protected String mDescription = "";
    protected Legend mLegend = new Legend();
    protected ChartAnimator mAnimator;
    protected Highlight mHighlight;
    protected boolean mHighlightEnabled = true;
    private boolean mTouchEnabled = true;
    private OnChartValueSelectedListener mSelectionListener;
    protected Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        mAnimator = new ChartAnimator(animation -> postInvalidate());
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAnimator = new ChartAnimator(animation -> postInvalidate());
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setDescription(String desc) {
        mDescription = desc == null ? "" : desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public void animateX(int durationMillis) {
        mAnimator.animatePhaseX(durationMillis);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimator.animatePhaseXY(durationMillisX, durationMillisY);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The entry drawn nearest to the touch point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Draws the data; only called when there is some. */
    protected abstract void drawChart(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null)
            return super.onTouchEvent(event);
        // This stub takes any ACTION_UP as a tap, even one ending a drag, unlike MPAndroidChart,
        // whose touch listener highlights only on a detected single tap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = mHighlightEnabled ? getHighlightByTouchPoint(event.getX(), event.getY()) : null;
            // a second tap on the selected entry clears the selection
            if (h != null && mHighlight != null && h.getXIndex() == mHighlight.getXIndex()
                    && h.getDataSetIndex() == mHighlight.getDataSetIndex())
                h = null;
            mHighlight = h;
            if (mSelectionListener != null) {
                if (h == null)
                    mSelectionListener.onNothingSelected();
                else
                    mSelectionListener.onValueSelected(mData.getDataSets().get(h.getDataSetIndex())
                            .getEntryForXIndex(h.getXIndex()), h.getDataSetIndex(), h);
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getResources().getString(ChartResourceIds.no_data), getWidth() / 2f, getHeight() / 2f,
                    mTextPaint);
            return;
        }
        drawChart(canvas);
    }
}
