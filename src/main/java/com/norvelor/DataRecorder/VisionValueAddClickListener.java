/*
 * Click handler that passes straight to the fragment's addVisonValueData, so the logic for adding
 * a vision value stays in the fragment.
 */
package com.norvelor.DataRecorder;

import android.view.View;

class VisionValueAddClickListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	VisionValueAddClickListener(DataRecorderFragment i_fragment) {
		fragment = i_fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.addVisonValueData();
	}
}
