package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Stand-in for the chart library (com.github.mikephil.charting, MPAndroidChart 2.1 API), which can't be had
 * here: only the members this app calls. A value axis: its range (from the data, or set), its labels and limit lines.
 * setBinaryLabels is this app's own addition: it names the values 1 and 0 (normal/abnormal, done/none)
 * instead of writing numbers.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private float mCustomMin = Float.NaN;
    private float mCustomMax = Float.NaN;
    private boolean mStartAtZero = true;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;
    private int mLabelCount = 6;
    private ValueFormatter mValueFormatter;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private String mLabelForOne;
    private String mLabelForZero;

    /** The range calcMinMax worked out. */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;

    public void setAxisMinValue(float min) {
        mCustomMin = min;
    }

    public void setAxisMaxValue(float max) {
        mCustomMax = max;
    }

    public void setStartAtZero(boolean enabled) {
        mStartAtZero = enabled;
    }

    /** Room above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    /** Room below the lowest value, in percent of the range. */
    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    /** Labels the values 1 and 0 with these words, and shows no other labels. */
    public void setBinaryLabels(String labelForOne, String labelForZero) {
        mLabelForOne = labelForOne;
        mLabelForZero = labelForZero;
    }

    /** Works out the shown range from the data's lowest and highest value. */
    public void calcMinMax(float dataMin, float dataMax) {
        float min = mStartAtZero ? Math.min(0f, dataMin) : dataMin;
        float max = dataMax;
        if (max - min == 0f) {
            max += 1f;
            if (!mStartAtZero)
                min -= 1f;
        }
        float range = max - min;
        mAxisMaximum = Float.isNaN(mCustomMax) ? max + range / 100f * mSpacePercentTop : mCustomMax;
        mAxisMinimum = Float.isNaN(mCustomMin) ? min - range / 100f * mSpacePercentBottom : mCustomMin;
        if (mStartAtZero && Float.isNaN(mCustomMin) && dataMin >= 0f)
            mAxisMinimum = 0f;
        if (mAxisMaximum <= mAxisMinimum)
            mAxisMaximum = mAxisMinimum + 1f;
    }

    /** The step between labels: about range / label count, rounded to 1, 2 or 5 times a power of ten. */
    private float labelInterval() {
        double raw = (mAxisMaximum - mAxisMinimum) / (double) mLabelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double digit = raw / magnitude;
        return (float) ((digit <= 1 ? 1 : digit <= 2 ? 2 : digit <= 5 ? 5 : 10) * magnitude);
    }

    /** The values that get a label: multiples of the interval within the range. */
    public float[] getLabelValues() {
        if (mLabelForOne != null) {
            return new float[] { 0f, 1f };
        }
        float interval = labelInterval();
        double first = Math.ceil(mAxisMinimum / interval) * interval;
        int count = (int) Math.floor((mAxisMaximum - first) / interval + 1e-4) + 1;
        float[] values = new float[Math.max(0, count)];
        for (int i = 0; i < values.length; i++)
            values[i] = (float) (first + i * interval);
        return values;
    }

    public String getFormattedLabel(float value) {
        if (mLabelForOne != null) {
            return value == 1f ? mLabelForOne : value == 0f ? mLabelForZero : "";
        }
        if (mValueFormatter != null)
            return mValueFormatter.getFormattedValue(value);
        float interval = labelInterval();
        return new DecimalFormat(interval < 0.1f ? "0.00" : interval < 1f ? "0.0" : "0").format(value);
    }
}
