/*
 * Forward-step handler that saves the typed number for the current step when there is one, then
 * always advances. Empty input leaves whatever that slot already held.
 */
package com.norvelor.Measure.vision;

import android.view.View;

class VisionSemangNextClickListener implements View.OnClickListener {

	final VisionSemangFragment fragment;

	VisionSemangNextClickListener(VisionSemangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String usrInput = fragment.getUsrInput();

		if (usrInput != null && usrInput.length() > 0) {
			fragment.mAnswerArray[fragment.mCurStep] = Integer
					.parseInt(usrInput);
		}

		fragment.gotoStep(fragment.mCurStep + 1);
	}

}
