/*
 * Shows a guide toast with a custom view near the bottom, opens an app's store page, and then
 * shows the same guide view in a second toast.
 */
package com.norvelor.Measure.listening;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

class UpgradeGuideClickListener implements View.OnClickListener
{
	final ListenMeasureResultActivity activity;
	UpgradeGuideClickListener(ListenMeasureResultActivity activity)
	{
		this.activity = activity;
	}	
	@Override
	public void onClick(View v)
	{
		View toastView = activity.getLayoutInflater().inflate(R.layout.view_upgrade_guide, null);
		int margin_bottom = activity.getResources().getDimensionPixelSize(R.dimen.margin1);
		Toast toast = new Toast(activity.getApplicationContext());
		toast.setDuration(Toast.LENGTH_LONG);
		// The y offset is twenty times the margin1 dimension; for example, a margin of 8 px places
		// the toast 160 px above the bottom.
		toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, margin_bottom * 20);
		toast.setView(toastView);
		toast.show();
		
		try {
			// The market scheme needs an installed app that handles it. When no activity matches,
			// the same page is opened through the https store address instead.
			activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+"com.example.proapp")));
		}
		catch (ActivityNotFoundException anfe) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="+ "com.example.proapp")));
		}
		
		toast = new Toast(activity.getApplicationContext());
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, margin_bottom * 20);
		toast.setView(toastView);
		toast.show();
	}
}
