package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for the chart library (com.github.mikephil.charting, MPAndroidChart 2.1 API), which can't be had
 * here: only the members this app calls. The data of a bubble chart, and the ring drawn round a selected bubble.
 */
public class BubbleData extends ChartData<BubbleDataSet> {

    private float mHighlightCircleWidth = 2.5f;

    public BubbleData(List<String> xVals, List<BubbleDataSet> dataSets) {
        super(xVals, dataSets);
    }

    /** In dp. */
    public void setHighlightCircleWidth(float width) {
        mHighlightCircleWidth = width;
    }

    public float getHighlightCircleWidth() {
        return mHighlightCircleWidth;
    }
}
