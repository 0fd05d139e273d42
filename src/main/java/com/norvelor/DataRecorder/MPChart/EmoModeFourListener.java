/*
 * Click handler that puts the emotion list activity into mode 4 and reloads; mMode is set first so
 * reloadData sees it.
 */
package com.norvelor.DataRecorder.MPChart;

import android.view.View;

class EmoModeFourListener implements View.OnClickListener
{
	final EmoListActivity activity;

	EmoModeFourListener(EmoListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.mMode = 4;
		activity.reloadData();
	}

}
