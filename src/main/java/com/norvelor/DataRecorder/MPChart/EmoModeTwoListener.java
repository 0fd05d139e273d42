/*
 * Click handler that puts the emotion list activity into mode 2 and reloads; mMode is set first so
 * reloadData sees it.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class EmoModeTwoListener implements View.OnClickListener
{
	final EmoListActivity activity;

	EmoModeTwoListener(EmoListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.mMode = 2;
		activity.reloadData();
	}

}
