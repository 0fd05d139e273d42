/*
 * Item-selection listener for the systolic gallery in the hand-entry fragment. It passes the
 * selected position to the gallery's NumberGalleryAdapter so the adapter can redraw which cell is
 * highlighted.
 */
package com.norvelor.Measure.bloodpressure;

import android.view.View;
import android.widget.AdapterView;

class HighGallerySelectListener implements AdapterView.OnItemSelectedListener {

	final BloodPressureHandMeasureFragment fragment;

	final NumberGalleryAdapter listener;

	HighGallerySelectListener(BloodPressureHandMeasureFragment fragment, NumberGalleryAdapter listener) {
		this.fragment = fragment;
		this.listener = listener;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// setSelectedPosition notifies the adapter, which rebinds the visible cells with the
		// selected layout.
		listener.setSelectedPosition(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
