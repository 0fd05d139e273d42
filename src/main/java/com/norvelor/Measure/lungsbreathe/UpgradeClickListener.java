/*
 * Click handler for the upgrade button: it inflates an upgrade guide view, shows it in a long
 * toast near the bottom, opens the paid app's store page, then shows the same view in a second
 * long toast.
 */
package com.norvelor.Measure.lungsbreathe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

class UpgradeClickListener implements View.OnClickListener {
	final LungsBreatheResultActivity activity;
	
	UpgradeClickListener(LungsBreatheResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		View layout = activity.getLayoutInflater().inflate(R.layout.view_upgrade_guide, null);
		int margin_padding = activity.getResources().getDimensionPixelSize(
				R.dimen.margin1);
		Toast toast = new Toast(activity.getApplicationContext());
		toast.setDuration(Toast.LENGTH_LONG);
		// The vertical offset is twenty times margin1; for example, a margin1 of 8 px puts the
		// toast 160 px above the bottom edge.
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				0, 20 * margin_padding);
		toast.setView(layout);
		toast.show();
		
		// The market scheme needs an installed store app; without one, ActivityNotFoundException
		// is thrown and the catch opens the web page for the same app id.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.norvelor.HealthCheckPro")));
		} catch (ActivityNotFoundException anfe) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id=com.norvelor.HealthCheckPro")));
		}

		Toast toast2 = new Toast(activity.getApplicationContext());
		toast2.setDuration(Toast.LENGTH_LONG);
		toast2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				0, 20 * margin_padding);
		toast2.setView(layout);
		toast2.show();
	}

}
