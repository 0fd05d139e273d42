/*
 * Upgrade button handler. It shows a long toast with a custom guide view, opens the Pro app's
 * store page, and then shows a second toast with the same view.
 */
package com.norvelor.Measure.bloodpressure;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

class UpgradeGuideClickListener implements View.OnClickListener {

	final BloodPressureResultActivity activity;

	UpgradeGuideClickListener(BloodPressureResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		View view = activity.getLayoutInflater().inflate(R.layout.view_upgrade_guide, null);
		int temp = activity.getResources().getDimensionPixelSize(R.dimen.margin1);
		Toast toast = new Toast(activity.getApplicationContext());
		toast.setDuration(Toast.LENGTH_LONG);
		// Both toasts sit bottom-centred, lifted by 20 times the margin1 dimension in pixels.
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, temp * 20);
		toast.setView(view);
		toast.show();
		// The market URI needs a store app to handle it; when none does, the same page opens as a
		// web URL.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.norvelor.HealthCheckPro")));
		} catch (ActivityNotFoundException ex) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norvelor.HealthCheckPro")));
		}
		Toast toast2 = new Toast(activity.getApplicationContext());
		toast2.setDuration(Toast.LENGTH_LONG);
		toast2.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, temp * 20);
		toast2.setView(view);
		toast2.show();
	}
}
