/*
 * Keeps the height gallery's highlighted cell in step with its selection by passing each selected
 * position to the adapter, which then redraws.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog;

import android.view.View;
import android.widget.AdapterView;

class HeightSelectListener implements AdapterView.OnItemSelectedListener{
	final StepCounterUserInfoDialog dialog;
	final NumberGalleryAdapter adapter;
	
	HeightSelectListener(StepCounterUserInfoDialog dialog, NumberGalleryAdapter adapter) {
		this.dialog=dialog;
		this.adapter=adapter;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		adapter.setSelectedPosition(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
