/*
 * Keeps the adapter's highlighted cell in step with the gallery: each selection change passes the
 * new position to setSelectedPosition, which triggers a redraw. Clearing the selection leaves the
 * previous highlight in place.
 */
package com.norvelor.Measure.oxygen;

import android.view.View;
import android.widget.AdapterView;

/**
 * 血氧Gallery选择改变后的监听器
 */
class GallerySelectionListener implements AdapterView.OnItemSelectedListener {

    final OxygenMeasureHandFragment fragment;
    final AgeGalleryAdapter adapter;

    GallerySelectionListener(OxygenMeasureHandFragment fragment, AgeGalleryAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        adapter.setSelectedPosition(arg2);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
