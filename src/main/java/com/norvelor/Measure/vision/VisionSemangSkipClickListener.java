/*
 * Skip handler that stores the skip marker for the current step and moves to the next step without
 * reading any input.
 */
package com.norvelor.Measure.vision;

import android.view.View;

class VisionSemangSkipClickListener implements View.OnClickListener {

	final VisionSemangFragment fragment;

	VisionSemangSkipClickListener(VisionSemangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		// -1跳过设置
		fragment.mAnswerArray[fragment.mCurStep] = -1;

		fragment.gotoStep(fragment.mCurStep + 1);
	}

}
