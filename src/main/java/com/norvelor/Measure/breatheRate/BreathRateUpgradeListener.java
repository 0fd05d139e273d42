/*
 * Shows an upgrade guide toast and sends the user to the upgraded app's store page. It tries the
 * market scheme first and opens the web page only if no app handles that scheme.
 */
package com.norvelor.Measure.breatheRate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

class BreathRateUpgradeListener implements OnClickListener {
	BreathRateResultActivity activity;
	BreathRateUpgradeListener(BreathRateResultActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		// The layout is inflated without a parent because a toast view has none.
		final View layout = activity.getLayoutInflater().inflate(R.layout.view_upgrade_guide, null);
		int bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.margin1);
		final Toast toast = new Toast(activity.getApplicationContext());
		toast.setDuration(Toast.LENGTH_LONG);
		// The toast sits at the bottom center, raised by twenty times margin1 pixels.
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottomMargin*20);
		toast.setView(layout);
		toast.show();
		
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.norvelor.HealthCheckPro")));
		} catch (ActivityNotFoundException anfe1) {
			// no market app installed, fall back to the web store
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id=com.norvelor.HealthCheckPro")));
		}
		
		// A second toast with the same layout and position is shown after the store has been
		// launched.
		final Toast toast_1 = new Toast(activity.getApplicationContext());
		toast_1.setDuration(Toast.LENGTH_LONG);
		toast_1.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottomMargin*20);
		toast_1.setView(layout);
		toast_1.show();
		
	}

}
