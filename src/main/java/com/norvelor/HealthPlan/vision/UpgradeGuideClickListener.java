/*
 * Click handler that shows a long toast built from the upgrade-guide layout near the bottom of the
 * screen, opens a store listing through a market: URI, and then shows a second toast with the same
 * layout and position.
 */
package com.norvelor.HealthPlan.vision;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

class UpgradeGuideClickListener implements View.OnClickListener
{

	private final VisionTrainResultActivity activity;

	UpgradeGuideClickListener(VisionTrainResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		View textEntryView = activity.getLayoutInflater().inflate(R.layout.view_upgrade_guide, null);
		int offset = activity.getResources().getDimensionPixelSize(R.dimen.margin1);
		Toast toast = new Toast(activity.getApplicationContext());
		toast.setDuration(Toast.LENGTH_LONG);
		// The toast sits 20 times the margin1 dimension above the bottom edge.
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 20 * offset);
		toast.setView(textEntryView);
		toast.show();

		try
		{
			// When no installed app handles market: URIs, startActivity throws
			// ActivityNotFoundException and the web store page is opened instead; a failure there
			// is not caught.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.norvelor.HealthCheckPro"));
			activity.startActivity(intent);
		} catch (ActivityNotFoundException anfe)
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.norvelor.HealthCheckPro")));
		}

		toast = new Toast(activity.getApplicationContext());
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 20 * offset);
		toast.setView(textEntryView);
		toast.show();
	}
}
