package com.github.mikephil.charting.utils;

/**
 * Stand-in for the chart library (com.github.mikephil.charting, MPAndroidChart 2.1 API), which can't be had
 * here: only the members this app calls. Turns a value into the text an axis shows.
 */
public interface ValueFormatter {

    String getFormattedValue(float value);
}
