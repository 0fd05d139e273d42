package com.norvelor.DataRecorder.MPChart;

import android.view.View;

import com.norvelor.HealthCheck.R;

/**
 * Cancel handler for a wave-list row's delete prompt. On the clicked view's parent row, it hides
 * the confirm and cancel buttons and shows the value text and delete button again. The record is
 * not touched.
 */
class CancelRemoveClickListener implements View.OnClickListener {
	WaveDataAdapter adapter;
	CancelRemoveClickListener(WaveDataAdapter adap){
		adapter = adap;
	}
	@Override
	public void onClick(View v) {
		final View view = (View)v.getParent();
		View con = view.findViewById(R.id.confirm_remove);
		con.setVisibility(View.GONE);
		View can = view.findViewById(R.id.cancel);
		can.setVisibility(View.GONE);
		view.findViewById(R.id.textview_value).setVisibility(View.VISIBLE);
		view.findViewById(R.id.remove_data).setVisibility(View.VISIBLE);
	}
}
