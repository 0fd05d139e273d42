/*
 * Forward-step handler for the semang fragment that requires an answer before advancing.
 */
package com.norvelor.Measure.vision;

import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

class VisionSemangNextCheckedClickListener implements View.OnClickListener {

	final VisionSemangFragment fragment;

	VisionSemangNextCheckedClickListener(VisionSemangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String usrInput = fragment.getUsrInput();
		// With input, the typed number goes into the current step's answer slot and the fragment
		// moves one step on. Empty input only shows a long hint toast, and the step stays where it
		// is.
		if (usrInput != null && usrInput.length() > 0)// 判断该空号码是否存在
		{
			// 记录数据
			fragment.mAnswerArray[fragment.mCurStep] = Integer
					.parseInt(usrInput);
			fragment.gotoStep(fragment.mCurStep + 1);
		} else {
			Toast.makeText(fragment.getActivity(),
					fragment.getResources().getString(R.string.cc_measure_check_semang_input_hint),
					Toast.LENGTH_LONG).show();
		}

	}

}
