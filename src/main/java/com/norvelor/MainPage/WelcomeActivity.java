/*
 * Launch screen that starts the app's initialization, logs in with the stored user in the
 * background, and asks the server for the ad switches. The ad request's success or failure
 * callback copies the switches into BloodApp and then opens MainActivity, so the main screen waits
 * for that one request only. The login runs on its own scheduler and does not hold up navigation.
 */
package com.norvelor.MainPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.FullScreen;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.PersonCenter.net.request.LoginRequest;
import com.norvelor.network.ThirdAdCtlRequest;
import com.norvelor.network.ThirdAdCtlResult;

/**
 * The launcher. Starts the app's init (database, pedometer service, request cache), logs the saved
 * user in, fetches the ad switches, then opens the main screen once they have returned.
 */
@FullScreen
@ContentView(id = R.layout.activity_welcome)
public class WelcomeActivity extends CCSupportNetworkActivity implements OperationCallback {

	@Override
	protected boolean needCheckPinCode() {
		// The launch screen never asks for the PIN code.
		return false;
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		// The init broadcast goes through LocalBroadcastManager, so it only reaches receivers
		// registered in this process.
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BloodApp.ACTION_APP_INIT));

		// The stored name and password are read under the keys "cc1" and "cc2"; both default to an
		// empty string.
		String name = PreferenceUtils.get(this, "cc1", "");
		String password = PreferenceUtils.get(this, "cc2", "");
		// Login is only attempted when a name is stored; an empty password is still sent.
		if (!TextUtils.isEmpty(name)) {
			// The login outlives this screen, so it runs on the application's scheduler.
			new RequestScheduler(getApplicationContext()).sendOperation(
					new LoginRequest(name, password, new LoginResultCallback(this, getApplicationContext(), password)));
		}
		// The ad switch request runs on this activity's scheduler, with this activity as the
		// callback that opens the main screen.
		getScheduler().sendOperation(new ThirdAdCtlRequest(this));
	}

	@Override
	public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
		// The result data is cast to ThirdAdCtlResult.
		ThirdAdCtlResult ctl = (ThirdAdCtlResult) result.getData();
		BloodApp app = BloodApp.getInstance();
		app.mbInterstitialAD = ctl.interstitialFlg;
		app.mbFastCheckInterstitialAD = ctl.fastCheckInterstitialFlg;
		app.mInterstitialRate = ctl.interstitialRateFlg;
		app.mbWorkoutAD = ctl.workoutFlg;
		app.mbWorkoutInterstitialAD = ctl.workoutInterstitialFlg;
		app.mWorkoutInterstitialRate = ctl.workoutInterstitialRateFlg;
		// Only after all six values are copied does navigation happen, so the main screen starts
		// with the server's switches.
		openMain();
	}

	@Override
	public void operationExecutedFailed(ApiRequest request, Exception e) {
		// On failure the BloodApp fields are left unchanged, so the main screen still opens.
		openMain();
	}

	private void openMain() {
		NV.o(this, MainActivity.class);
		// finish removes the launch screen, so Back from the main screen does not return to it.
		finish();
	}
}
