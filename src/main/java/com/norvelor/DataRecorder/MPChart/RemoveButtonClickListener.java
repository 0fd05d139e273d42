/*
 * Click handler that works on the clicked view's grandparent. It hides the confirm and cancel
 * buttons, shows the delete button again and resets the row background to the adapter's white
 * color.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

import com.norvelor.HealthCheck.R;

class RemoveButtonClickListener implements View.OnClickListener {
	DataListAdapter dialog;
	RemoveButtonClickListener(DataListAdapter dia){
		dialog = dia;
	}
	@Override
	public void onClick(View v) {
		final View view = (View)v.getParent().getParent();
		View conf = view.findViewById(R.id.confirm_remove);
		conf.setVisibility(View.GONE);
		View can = view.findViewById(R.id.cancel);
		can.setVisibility(View.GONE);
		view.findViewById(R.id.remove_data).setVisibility(View.VISIBLE);
		view.setBackgroundColor(dialog.mWhiteColor);
	}
}
