package com.github.mikephil.charting.highlight;

/**
 * Stand-in for the chart library (com.github.mikephil.charting, MPAndroidChart 2.1 API), which can't be had
 * here: only the members this app calls. The selected entry: its x index and data set.
 */
public class Highlight {

    private int mXIndex;
    private int mDataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        mXIndex = xIndex;
        mDataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
