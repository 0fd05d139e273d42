/*
 * Switches a row into its remove-confirm state: in the clicked view's parent it shows the confirm
 * and cancel buttons and hides the remove button itself, so all three views must share that direct
 * parent.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

import com.norvelor.HealthCheck.R;

class ShowRemoveButtonsListener implements View.OnClickListener
{
	final EmoRecordAdapter adapter;

	ShowRemoveButtonsListener(EmoRecordAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view)
	{
		View convertView = (View) view.getParent();
		convertView.findViewById(R.id.confirm_remove).setVisibility(
				View.VISIBLE);
		convertView.findViewById(R.id.cancel).setVisibility(View.VISIBLE);
		convertView.findViewById(R.id.remove_data).setVisibility(View.GONE);
	}

}
