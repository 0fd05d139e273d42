package com.norvelor.Common.Widget;

/**
 * One point of a CYLineChartView; x and y run from 0 to 1 across the chart's width and height.
 */
public class ChartPoint {
    public float x;
    public float y;

    public ChartPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
