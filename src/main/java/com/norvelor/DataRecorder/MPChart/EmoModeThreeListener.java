/*
 * Click handler that puts the emotion list activity into mode 3 and reloads; mMode is set first so
 * reloadData sees it.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class EmoModeThreeListener implements View.OnClickListener
{
	final EmoListActivity activity;

	EmoModeThreeListener(EmoListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.mMode = 3;
		activity.reloadData();
	}

}
