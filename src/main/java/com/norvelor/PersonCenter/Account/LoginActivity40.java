/*
 * Abstract base for login screens that holds the shared dialog tag, the login entry points and
 * failure reporting; the login and third-party methods do nothing here and subclasses override
 * them.
 */
package com.norvelor.PersonCenter.Account;

import android.content.Intent;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiException;

public abstract class LoginActivity40 extends CCSupportNetworkActivity {

	protected static final String LOGIN_DIALOG = "login";
	
	protected static final int INT_LOGIN_DIALOG = 8182;

	protected void login(int loginType, String username, String password, int setPasswordTryCount) {
		login(loginType, username, password, setPasswordTryCount, true);
	}
	
	protected void login(int loginType, String username, String password,
			int setPasswordTryCount, boolean force) {
		
	}
	
	protected void gotoLoginByTencent() {
		
	}
	
	protected void gotoLoginBySina() {
		
	}

	/**
	 * Closes the login dialog, then shows a toast. An HTTP 401 shows a username error and a null
	 * exception shows a generic network error. Anything else, including non-401 API errors, shows
	 * the exception's text.
	 */
	protected void onLoginFailed(Exception e) {
		dismissDialog(LOGIN_DIALOG);
		if (e instanceof ApiException) {
		    int httpCode = ((ApiException) e).getHttpCode();
		    if (httpCode == 401) {
		    	showToast(R.string.username_error);
		    	return;
		    }
		} else if (e == null) {
			showToast(R.string.default_network_error);
			return;
		}
		showToast(e.toString());
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 39 always finishes this screen, passing RESULT_OK up only when the child
		// screen returned it.
		if (requestCode == 39) {
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
			}
			finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
