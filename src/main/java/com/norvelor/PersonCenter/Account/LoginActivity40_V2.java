/*
 * Login screen that keeps a per-instance token across recreation and uses it to match WeChat
 * authorization broadcasts to this screen before registering the user. The token is restored in
 * onContinueCreate, written in onSaveInstanceState and compared with the broadcast's state extra.
 * The static login checks the credentials and manages the login dialog for any G7Activity.
 */
package com.norvelor.PersonCenter.Account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norvelor.G7Annotation.Activities.G7Activity;
import com.norvelor.G7Annotation.Annotation.BroadcastResponder;
import com.norvelor.HealthCheck.R;
import com.norvelor.PersonCenter.net.request.RegisterRequest;

public class LoginActivity40_V2 extends LoginActivity40 {

	private static final String KEY_1ST_INSTANCE = "1stInstance";
	String mFirstInstance = null;
	
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		// Only a recreated screen restores the token, and a missing one falls back to this
		// instance's hash code. On first creation it stays null until a save or a broadcast fills
		// it.
		if (savedInstanceState != null) {
			mFirstInstance = savedInstanceState.getString(KEY_1ST_INSTANCE);
			if (TextUtils.isEmpty(mFirstInstance)) {
				mFirstInstance = Integer.toString(hashCode());
			}
			savedInstanceState.putString(KEY_1ST_INSTANCE, mFirstInstance);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		String keySaveInstance = mFirstInstance;
		if (TextUtils.isEmpty(keySaveInstance)) {
			keySaveInstance = Integer.toString(hashCode());
		}
		outState.putString(KEY_1ST_INSTANCE, keySaveInstance);
	}

	public static void gotoLoginByWeChat(Activity activity) {
	}

	public static void gotoLoginBySina(final G7Activity activity) {
	}

	@BroadcastResponder(action = "auth_succeed")
	public void onWeChatAuthSucceeded(Context context, Intent intent) {
		String state = intent.getStringExtra("state");
		if (TextUtils.isEmpty(mFirstInstance)) {
			mFirstInstance = Integer.toString(hashCode());
		}
		// A broadcast whose state differs from the token is ignored, so only the authorization
		// this instance started goes on. The user is then registered with an ID built from the
		// union ID.
		if (mFirstInstance.equals(state)) {
			showToast("微信授权成功");
			String portraitUrl = intent.getStringExtra("headimgurl");
			String nickName = intent.getStringExtra("nickname");
			String userId = "weixin" + intent.getStringExtra("unionId");
			try {
				AutoLoginCallback callback = new AutoLoginCallback(this,
						getApplicationContext());
				RegisterRequest request = new RegisterRequest(userId, "11111111",
						"weixin", nickName, portraitUrl, callback);
				getScheduler().sendOperation(request);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected static void login(final G7Activity activity, int loginType,
			String username, String password, int setPasswordTryCount) {
		login(activity, loginType, username, password, setPasswordTryCount, true);
	}
	
	public static void login(final G7Activity activity, int loginType,
			String username, String password, int setPasswordTryCount, boolean force) {
		// An empty username is reported before an empty password, and either one stops before any
		// dialog. Otherwise the dialog is always dismissed first and shown again only when force
		// is true.
		if (TextUtils.isEmpty(username)) {
			activity.showToast(R.string.login_username_hint);
			return;
		} else if (TextUtils.isEmpty(password)) {
			activity.showToast(R.string.login_password_hint);
			return;
		}
		activity.dismissDialog(LOGIN_DIALOG);
		if (force) {
			activity.showDialog(R.string.loggingin_hint, LOGIN_DIALOG);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 39 finishes with RESULT_OK whatever its result, while code 21 does so only when the
		// child returned RESULT_OK.
		if (requestCode == 39 || (requestCode == 21 && resultCode == RESULT_OK)) {
			setResult(RESULT_OK);
			finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
