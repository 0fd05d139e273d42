/*
 * When the gender radio choice changes, this moves the dialog's height and weight galleries to
 * that gender's default values. Any state where the male button is not checked takes the female
 * defaults.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog;

import android.widget.RadioGroup;

class GenderCheckListener implements RadioGroup.OnCheckedChangeListener{
	final StepCounterUserInfoDialog dialog;
	
	GenderCheckListener(StepCounterUserInfoDialog dialog){
		this.dialog=dialog;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int height;
		int weight;
		if(dialog.mMaleButton.isChecked()){
			height = StepCounterUserInfoDialog.DEFAULT_MALE_HEIGHT;
			weight = StepCounterUserInfoDialog.DEFAULT_MALE_WEIGHT;
		} else {
			height = StepCounterUserInfoDialog.DEFAULT_FEMALE_HEIGHT;
			weight = StepCounterUserInfoDialog.DEFAULT_FEMALE_WEIGHT;
		}

		// Subtracting the minimum turns a value into a gallery position. This is the inverse of
		// NumberGalleryAdapter showing min+position.
		dialog.mHeightGallery.setSelection(height-StepCounterUserInfoDialog.MIN_HEIGHT);
		dialog.mWeightGallery.setSelection(weight-StepCounterUserInfoDialog.MIN_WEIGHT);
	}
	
}
