/*
 * Starts VisionSeruoActivity from the fragment on click, with no extras.
 */
package com.norvelor.DataRecorder;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.vision.VisionSeruoActivity;

class VisionSeruoOpenListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	VisionSeruoOpenListener(DataRecorderFragment i_fragment) {
		fragment = i_fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), VisionSeruoActivity.class);
		// Fragment.startActivity needs the fragment attached to its host; otherwise it throws
		// IllegalStateException.
		fragment.startActivity(intent);
	}
}
