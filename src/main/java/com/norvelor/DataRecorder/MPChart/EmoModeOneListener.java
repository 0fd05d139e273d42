/*
 * Click handler that puts the emotion list activity into mode 1 and reloads; mMode is set first so
 * reloadData sees it.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class EmoModeOneListener implements View.OnClickListener
{
	final EmoListActivity activity;

	EmoModeOneListener(EmoListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.mMode = 1;
		activity.reloadData();
	}

}
