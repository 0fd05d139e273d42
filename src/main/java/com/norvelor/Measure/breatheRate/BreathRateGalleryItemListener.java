/*
 * Keeps the number gallery's highlight in step with its selection. Each selected position is
 * passed to the adapter, which redraws so that cell uses the selected layout.
 */
package com.norvelor.Measure.breatheRate;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class BreathRateGalleryItemListener implements OnItemSelectedListener{
	BreathRateMeasureHandFragment fragment;
	BreathRateNumberGalleryAdapter adapter;
	BreathRateGalleryItemListener(BreathRateMeasureHandFragment fragment, BreathRateNumberGalleryAdapter heightGalleryAdapter) {
		this.fragment = fragment;
		this.adapter = heightGalleryAdapter;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		adapter.setSelected(position);
		
	}
	/**
	 * Clearing the selection leaves the last highlight in place.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
