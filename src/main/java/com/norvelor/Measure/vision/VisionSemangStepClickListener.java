/*
 * Handler for the step headers that jumps straight to the step whose header view was clicked.
 */
package com.norvelor.Measure.vision;

import android.view.View;

class VisionSemangStepClickListener implements View.OnClickListener {

	final VisionSemangFragment fragment;

	VisionSemangStepClickListener(VisionSemangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int i = 0;
		// The target step is the position of the clicked view's id in mStepTopIds, and the first
		// match wins.
		for (i = 0; i < VisionSemangFragment.mStepTopIds.length; i++) {
			if (VisionSemangFragment.mStepTopIds[i] == v.getId())
				break;
		}
		// no step header matches the clicked view
		if (i >= VisionSemangFragment.mStepTopIds.length) {
			i = -1;
		}

		if (i != -1) {

			String usrInput = fragment.getUsrInput();

			// Before the jump, any typed number is kept for the step being left, as in the prev
			// and next handlers.
			if (usrInput != null && usrInput.length() > 0) {
				fragment.mAnswerArray[fragment.mCurStep] = Integer
						.parseInt(usrInput);
			}

			fragment.gotoStep(i);
		}
	}

}
