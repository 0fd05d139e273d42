package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Stand-in for the chart library (com.github.mikephil.charting, MPAndroidChart 2.1 API), which can't be had
 * here: only the members this app calls. A chart with a y axis on each side and an x axis
 * below: lays out the content area, draws the axes, their labels, grid and limit lines, the legend and
 * the description, and maps values to points. Each x value gets an equal slot; the data are drawn at
 * the middle of their slot against the left axis. Dragging and zooming are not offered.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft = new YAxis();
    protected YAxis mAxisRight = new YAxis();
    protected XAxis mXAxis = new XAxis();
    private boolean mDrawGridBackground = true;
    protected int mMaxVisibleCount = 100;
    protected RectF mContent = new RectF();
    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DecimalFormat mValueFormat = new DecimalFormat("###,###,##0.##");

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Values are written only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /**
     * This does nothing here, while in MPAndroidChart it turns dragging of the chart on or off.
     */
    public void setDragEnabled(boolean enabled) {
    }

    /**
     * This does nothing here, while in MPAndroidChart it turns scaling of the chart by gestures on
     * or off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * This does nothing here, while in MPAndroidChart it makes a pinch scale both axes together.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /** Where an entry's value is drawn. */
    public PointF getPosition(Entry e, YAxis.AxisDependency axis) {
        prepare();
        // The axis argument is ignored and the left axis is always used, unlike MPAndroidChart,
        // which maps the value through the given axis's transformer.
        return new PointF(xPos(e.getXIndex()), yPos(e.getVal(), mAxisLeft));
    }

    protected float slice() {
        return mContent.width() / Math.max(1, mData.getXVals().size());
    }

    protected float xPos(int xIndex) {
        return mContent.left + (xIndex + 0.5f) * slice();
    }

    protected float yPos(float value, YAxis axis) {
        return mContent.bottom - (value - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum) * mContent.height();
    }

    /** How many x slots the x animation has reached. */
    protected int visibleXCount() {
        return (int) Math.ceil(mAnimator.getPhaseX() * mData.getXVals().size());
    }

    protected boolean drawValues(DataSet<?> set) {
        return set.isDrawValuesEnabled() && mData.getEntryCount() < mMaxVisibleCount;
    }

    protected void drawValue(Canvas canvas, float value, float x, float y) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTypeface(mData.getValueTypeface());
        mTextPaint.setTextSize(dp(mData.getValueTextSize()));
        mTextPaint.setColor(mData.getValueTextColor());
        canvas.drawText(mValueFormat.format(value), x, y, mTextPaint);
    }

    private void setTextStyle(float sizeDp, android.graphics.Typeface tf, int color) {
        mTextPaint.setTextSize(dp(sizeDp));
        mTextPaint.setTypeface(tf);
        mTextPaint.setColor(color);
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled())
            return dp(8f);
        setTextStyle(axis.getTextSize(), axis.getTypeface(), Color.BLACK);
        float w = 0f;
        for (float v : axis.getLabelValues())
            w = Math.max(w, mTextPaint.measureText(axis.getFormattedLabel(v)));
        return w + dp(8f);
    }

    private float legendWidth() {
        setTextStyle(mLegend.getTextSize(), mLegend.getTypeface(), Color.BLACK);
        float w = 0f;
        for (DataSet<?> set : mData.getDataSets())
            w = Math.max(w, mTextPaint.measureText(set.getLabel() == null ? "" : set.getLabel()));
        return w + dp(mLegend.getFormSize() + 3f);
    }

    /** Works out the axis ranges and the content area for the view's size. */
    protected void prepare() {
        mAxisLeft.calcMinMax(mData.getYMin(), mData.getYMax());
        mAxisRight.calcMinMax(mData.getYMin(), mData.getYMax());
        boolean legendBelow = mLegend.isEnabled() && mLegend.getPosition() == Legend.LegendPosition.BELOW_CHART_LEFT;
        boolean legendRight = mLegend.isEnabled() && mLegend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART;
        float bottom = dp(mXAxis.getTextSize() + 8f) + (legendBelow ? dp(mLegend.getTextSize() + 10f) : 0f);
        float right = labelWidth(mAxisRight) + (legendRight ? legendWidth() + dp(8f) : 0f);
        mContent.set(labelWidth(mAxisLeft), dp(12f), getWidth() - right, getHeight() - bottom);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepare();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        drawLimitLines(canvas, mAxisLeft);
        drawLimitLines(canvas, mAxisRight);
        canvas.save();
        canvas.clipRect(mContent.left, 0, mContent.right, mContent.bottom);
        drawData(canvas);
        if (mHighlight != null && mHighlight.getDataSetIndex() < mData.getDataSets().size())
            drawHighlight(canvas, mHighlight);
        canvas.restore();
        drawLegend(canvas);
        if (mDescription.length() > 0) {
            setTextStyle(9f, null, Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, mContent.right - dp(4f), mContent.bottom - dp(4f), mTextPaint);
        }
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawHighlight(Canvas canvas, Highlight h);

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled())
            return;
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(Color.GRAY);
        float x = left ? mContent.left : mContent.right;
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        setTextStyle(axis.getTextSize(), axis.getTypeface(), Color.BLACK);
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        for (float v : axis.getLabelValues()) {
            if (v < axis.mAxisMinimum - range / 1000f || v > axis.mAxisMaximum + range / 1000f)
                continue;
            float y = yPos(v, axis);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                mPaint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            canvas.drawText(axis.getFormattedLabel(v), left ? x - dp(4f) : x + dp(4f),
                    y + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(dp(1f));
        canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        if (!mXAxis.isEnabled())
            return;
        setTextStyle(mXAxis.getTextSize(), mXAxis.getTypeface(), Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        List<String> labels = mData.getXVals();
        float widest = 0f;
        for (String label : labels)
            widest = Math.max(widest, mTextPaint.measureText(label));
        float room = widest + mXAxis.getSpaceBetweenLabels() * mTextPaint.measureText("h");
        int step = Math.max(1, (int) Math.ceil(room / slice()));
        for (int i = 0; i < labels.size(); i += step) {
            float x = xPos(i);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                mPaint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            canvas.drawText(labels.get(i), x, mContent.bottom + dp(4f) + mTextPaint.getTextSize(), mTextPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled())
            return;
        for (LimitLine l : axis.getLimitLines()) {
            float y = yPos(l.getLimit(), axis);
            if (y < mContent.top || y > mContent.bottom)
                continue;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(l.getLineColor());
            mPaint.setStrokeWidth(dp(l.getLineWidth()));
            mPaint.setPathEffect(l.getDashPathEffect());
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.FILL);
            if (l.getLabel() != null && l.getLabel().length() > 0) {
                setTextStyle(9f, null, l.getLineColor());
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(l.getLabel(), mContent.right - dp(4f), y - dp(4f), mTextPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled())
            return;
        setTextStyle(mLegend.getTextSize(), mLegend.getTypeface(), Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(mLegend.getFormSize());
        boolean below = mLegend.getPosition() == Legend.LegendPosition.BELOW_CHART_LEFT;
        float x = below ? mContent.left : getWidth() - legendWidth() - dp(4f);
        float y = below ? getHeight() - dp(6f) : mContent.top + form;
        for (DataSet<?> set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().length() == 0)
                continue;
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, y - form, x + form, y, mPaint);
            canvas.drawText(set.getLabel(), x + form + dp(3f), y, mTextPaint);
            if (below)
                x += form + dp(3f) + mTextPaint.measureText(set.getLabel()) + dp(mLegend.getXEntrySpace());
            else
                y += mTextPaint.getTextSize() + dp(4f);
        }
    }

    /** The entry in the tapped x slot whose value is drawn nearest the tap. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        prepare();
        int xIndex = (int) Math.floor((x - mContent.left) / slice());
        if (x < mContent.left || xIndex >= mData.getXVals().size())
            return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            Entry e = mData.getDataSets().get(i).getEntryForXIndex(xIndex);
            if (e != null && Math.abs(yPos(e.getVal(), mAxisLeft) - y) < bestDistance) {
                bestDistance = Math.abs(yPos(e.getVal(), mAxisLeft) - y);
                best = new Highlight(xIndex, i);
            }
        }
        return best;
    }
}
