/*
 * Back-step handler that saves any typed number into the current step's answer slot before moving
 * one step back. This way the entry survives returning to it.
 */
package com.norvelor.Measure.vision;

import android.view.View;

class VisionSemangPrevClickListener implements View.OnClickListener {

	final VisionSemangFragment fragment;

	VisionSemangPrevClickListener(VisionSemangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String usrInput = fragment.getUsrInput();

		if (usrInput != null && usrInput.length() > 0) {
			fragment.mAnswerArray[fragment.mCurStep] = Integer
					.parseInt(usrInput);
		}

		fragment.gotoStep(fragment.mCurStep - 1);
	}

}
