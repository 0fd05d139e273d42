/*
 * Click handler that shows the delete prompt on the clicked view's parent row. The confirm and
 * cancel buttons appear, and the value text and delete button are hidden until one of them is
 * tapped.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

import com.norvelor.HealthCheck.R;

class ShowRemoveConfirmClickListener implements View.OnClickListener {
	WaveDataAdapter adapter;
	ShowRemoveConfirmClickListener(WaveDataAdapter adap){
		adapter = adap;
	}
	@Override
	public void onClick(View v) {
		final View view = (View)v.getParent();
		view.findViewById(R.id.confirm_remove).setVisibility(View.VISIBLE);
		view.findViewById(R.id.cancel).setVisibility(View.VISIBLE);
		view.findViewById(R.id.textview_value).setVisibility(View.GONE);
		view.findViewById(R.id.remove_data).setVisibility(View.GONE);
	}
}
