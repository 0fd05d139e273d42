/*
 * Click handler that shows the upgrade-guide layout in a long toast and sends the user to the Pro
 * app's store page. It first tries a market: URI; if no installed app can handle that, it falls
 * back to the same page over https. A second toast with the same layout and placement is then
 * built and shown.
 */
package com.norvelor.Measure;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

class UpgradeGuideClickListener implements OnClickListener {

	final BodyWaveResultActivity activity;
	
	UpgradeGuideClickListener(BodyWaveResultActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		View layout_insufficient = activity.getLayoutInflater().inflate(
				R.layout.view_upgrade_guide, null);
		int scc_admargin = activity.getResources().getDimensionPixelSize(
				R.dimen.margin1);
		Toast R_toast = new Toast(activity.getApplicationContext());
		R_toast.setDuration(Toast.LENGTH_LONG);
		// The toast sits at the bottom centre, raised by 20 times the margin1 dimension; with
		// margin1 of 8 px that is 160 px.
		R_toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
				20 * scc_admargin);
		R_toast.setView(layout_insufficient);
		R_toast.show();
		
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, 
					Uri.parse("market://details?id=com.norvelor.HealthCheckPro"))); 
		} catch (ActivityNotFoundException anfe) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, 
					Uri.parse("https://play.google.com/store/apps/details?id=com.norvelor.HealthCheckPro"))); 
		}
		R_toast = new Toast(activity.getApplicationContext());
		R_toast.setDuration(Toast.LENGTH_LONG);
		R_toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
				20 * scc_admargin);
		R_toast.setView(layout_insufficient);
		R_toast.show();
	}
}
