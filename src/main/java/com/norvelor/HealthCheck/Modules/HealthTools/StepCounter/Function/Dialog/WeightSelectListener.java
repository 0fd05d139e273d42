/*
 * Keeps the weight gallery's highlighted cell matched to its selection by forwarding each selected
 * position to the adapter.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog;

import android.view.View;
import android.widget.AdapterView;

class WeightSelectListener implements AdapterView.OnItemSelectedListener{
	final StepCounterUserInfoDialog dialog;
	final NumberGalleryAdapter adapter;
	
	WeightSelectListener(StepCounterUserInfoDialog dialog, NumberGalleryAdapter adapter){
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
