/*
 * Keeps the gallery's highlighted cell in step with its selection. Every selection change goes to
 * AgeGalleryAdapter.setSelectedPosition, which redraws the gallery so the chosen number gets the
 * selected cell layout.
 */
package com.norvelor.Measure.heartrate;

import android.view.View;
import android.widget.AdapterView;

class HandGallerySelectListener implements AdapterView.OnItemSelectedListener {
    final HeartRateMeasureHandFragment fragment;
    final AgeGalleryAdapter adapter;

    HandGallerySelectListener(HeartRateMeasureHandFragment fragment, AgeGalleryAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Without this call the adapter's selectedPosition would lag behind the gallery position
        // that the confirm button reads.
        adapter.setSelectedPosition(position);
    }

    /**
     * Callback method to be invoked when the selection disappears from this
     * view. The selection can disappear for instance when touch is activated
     * or when the adapter becomes empty.
     *
     * @param parent The AdapterView that now contains no selected item.
     */
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
