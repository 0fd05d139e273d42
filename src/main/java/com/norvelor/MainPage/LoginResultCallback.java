/*
 * Handles the reply to a login request made from WelcomeActivity. When the reply's status is
 * "success", it puts the password it was built with onto the returned user, stores that user on
 * the BloodApp singleton, and then starts the push registration ID sync. Errors thrown while
 * handling a reply are printed and go no further.
 */
package com.norvelor.MainPage;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.LoginResult;
import com.norvelor.PersonCenter.push.MiRegIdSync;

class LoginResultCallback extends ErrorToastCallback {

	final WelcomeActivity activity;
	final String password;

	LoginResultCallback(WelcomeActivity activity_, Context ctx_, String password_) {
		super(ctx_);
		activity = activity_;
		password = password_;
	}

	@Override
	public void operationExecutedFailed(ApiRequest req, Exception ex) {
		// Login failures are silently ignored here.
	}

	@Override
	public void operationExecutedSuccess(ApiRequest req, OperationResult rst) {
		try {
			LoginResult lr = (LoginResult) rst.getData();

			if ("success".equals(lr.status)) {
				// The password given to the constructor is set on the returned user before storing
				// it, so the stored user carries it.
				lr.res.setPassword(password);
				BloodApp.getInstance().setCCUser(lr.res);
				// Runs only after the user is stored, so the sync sees the logged-in user.
				MiRegIdSync.trySyncMiRegID(activity.getApplicationContext());
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
