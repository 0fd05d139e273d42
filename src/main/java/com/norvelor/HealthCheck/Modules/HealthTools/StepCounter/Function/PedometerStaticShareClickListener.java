/*
 * Builds the share text for the statistics page and opens a share dialog. The dialog lists the
 * activities that handle plain-text ACTION_SEND intents.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function;

import android.content.Intent;
import android.view.View;

import com.norvelor.Common.Utility.SNSUtils.CChongShareDialogEn;
import com.norvelor.HealthCheck.R;

class PedometerStaticShareClickListener implements View.OnClickListener {
	final PedometerStaticFragment fragment;
	PedometerStaticShareClickListener(PedometerStaticFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
		try {
			// Calories come from the switcher's full step count, but the title uses mTextStep,
			// which shows only the steps not yet exchanged for coins.
			int step = fragment.mNumberSwitcher.getNumber();
			int calories = fragment.mPedometerManager.getCalories(step, fragment.getActivity());
			
			String shareTitle = fragment.getString(R.string.cc_data_stepcounter)+" : "+fragment.mTextStep.getText().toString(); 
			
			String shareContent = shareTitle+";\n"
								+ fragment.getString(R.string.cc_calories) + " \u2248 " + calories + fragment.getString(R.string.cc_calories_unit)+";\n"
								+ fragment.getString(R.string.cc_measure_result_share_try) + "\n#SampleApps# @SampleAppsTeam\n"
								+ "Google Play: http://play.google.com/store/apps/details?id=com.norvelor.HealthCheck\n"
								+ "Website: http://www.sampleapps.example/health";

            String mTitle = fragment.getString(R.string.share);
			
			CChongShareDialogEn shareDialog = new CChongShareDialogEn();

			shareDialog.setData(fragment.getActivity());
			shareDialog.setDauInfo(mTitle,shareTitle,shareContent);
			

			Intent dauIntent = new Intent(Intent.ACTION_SEND);
			dauIntent.setType( "text/plain");
			
			// The activities that can handle a plain-text ACTION_SEND intent are passed to the
			// dialog as its list of targets.
			shareDialog.setResolveData(fragment.getActivity().getPackageManager().queryIntentActivities(dauIntent, 0));
			
			
			fragment.showDialog(shareDialog, "DAUshare");

		} catch (Exception e) {

		}
	 }
}
