package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * Stand-in for the chart library (com.github.mikephil.charting, MPAndroidChart 2.1 API), which can't be had
 * here: only the members this app calls. Bubbles, drawn in one colour.
 */
public class BubbleDataSet extends DataSet<BubbleEntry> {

    public BubbleDataSet(List<BubbleEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setColor(int color, int alpha) {
        setColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    public float getMaxSize() {
        float max = 0f;
        for (BubbleEntry e : getYVals())
            max = Math.max(max, e.getSize());
        return max;
    }
}
