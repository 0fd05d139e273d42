package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * Stand-in for the chart library (com.github.mikephil.charting, MPAndroidChart 2.1 API), which can't be had
 * here: only the members this app calls. What axes and the legend share: shown or not, and their text (size in dp).
 */
public abstract class ComponentBase {

    private boolean mEnabled = true;
    private Typeface mTypeface;
    private float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTypeface(Typeface tf) {
        mTypeface = tf;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
