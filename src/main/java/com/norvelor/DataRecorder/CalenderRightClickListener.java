/*
 * Click handler that calls moveRightWithFlash on the fragment's calendar.
 */
package com.norvelor.DataRecorder;

import android.view.View;

class CalenderRightClickListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	CalenderRightClickListener(DataRecorderFragment i_fragment) {
		fragment = i_fragment;
	}

	@Override
	public void onClick(View v) {
		// mCalender must already be set on the fragment when the click arrives, or this throws
		// NullPointerException.
		fragment.mCalender.moveRightWithFlash();
	}
}
