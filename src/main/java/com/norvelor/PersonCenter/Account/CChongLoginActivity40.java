package com.norvelor.PersonCenter.Account;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.Utility.CharTypeUtils;
import com.norvelor.Common.Utility.ViewClickUtils;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.G7Annotation.Navigator.URLRegister;
import com.norvelor.HealthCheck.R;
import com.norvelor.PersonCenter.net.request.LoginRequest;

@ContentView(id = R.layout.activity_login_40)
@URLRegister(url = "cchong://account/login/")
public class CChongLoginActivity40 extends LoginActivity40_V2 {
	/**
	 * LoginMe sends these two values as they stand, so they must be set before it is called.
	 */
	String mUserName;
	String mPassword;
	@ViewBinding(id = R.id.login_edittext_username)
	protected EditText mUsernameEdit;
	@ViewBinding(id = R.id.login_edittext_password)
	protected EditText mPasswordEdit;
	@ViewBinding(id = R.id.login_button_login)
	protected TextView mLoginButton;
	@ViewBinding(id = R.id.login_scrollview_bottom)
	protected ScrollView mScrollView;
	
	@IntentArgs(key = "k2")
	protected String mDefUsername;
	@IntentArgs(key = "k3")
	protected String mDefPassword;
	@IntentArgs(key = "k4")
	protected String mDefTitle = "";
	/**
	 * When true, the register button is not added to the action bar; AddDetailInfoActivity sends
	 * false.
	 */
	@IntentArgs(key = "j8")
	protected boolean mForgetPin = false;
	
	@IntentArgs(key = "k4")
	protected boolean mAutoLogin;
	
	@Override
	protected boolean checkPrerequisite() {
		return super.checkPrerequisite();
	}
	
	/**
	 * One listener instance handles focus changes for both edit fields; it receives this activity.
	 */
	private View.OnFocusChangeListener mOnFocusChangedListener = new ScrollOnFocusListener(this);
	
	@ClickResponder(idStr = "login_textview_findpass")
	protected void gotoForgetPass(final View v) {
		NV.o(this, FindPasswordActivity.class);
	}
	 
	
	public void LoginMe(){
		try {
			// The callback receives the application context as well as this activity. Any
			// exception thrown while building or sending the request is only printed, so no error
			// reaches the user.
			final LoginResultCallback callback = new LoginResultCallback(this, getApplicationContext());
			final LoginRequest operation = new LoginRequest(mUserName, mPassword, callback);
			getScheduler().sendOperation(operation);	
			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onContinueCreate(final Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		
		mUsernameEdit.setOnFocusChangeListener(mOnFocusChangedListener);
		mPasswordEdit.setOnFocusChangeListener(mOnFocusChangedListener);
		mLoginButton.setOnClickListener(new LoginClickListener(this));
		
		ViewClickUtils.setClickToActivity(this, R.id.forget_pass, FindPasswordActivity.class);
		
		// Auto-login runs only when the flag is set and both default credentials are non-empty;
		// otherwise the username field takes focus.
		if (mAutoLogin && !CharTypeUtils.isEmpty(mDefUsername) && !CharTypeUtils.isEmpty(mDefPassword)) {
			// 自动登录，直接请求
			login(0, mDefUsername, mDefPassword, 1);
		} else {
			mUsernameEdit.setFocusable(true);
			mUsernameEdit.setFocusableInTouchMode(true);
			mUsernameEdit.requestFocus();
		}
		
		if (!mForgetPin) {
			getCCSupportActionBar().setNaviBtn(getString(R.string.register), new GotoRegisterClickListener(this));
		}
	}
	
	protected void gotoRegister() {
		// The keys "k2" and "k3" match the ones this screen reads, so whatever the user typed
		// carries over to registration.
		NV.o(this, RegisterActivity40.class, "k2", mUsernameEdit.getText().toString(), "k3", mPasswordEdit.getText().toString());
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// The 100 ms delay lets the rest of onResume finish before FinishRunnable runs. This also
		// closes the screen when a login or registration done elsewhere has already filled
		// Username.
		if (!TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
			new Handler().postDelayed(new FinishRunnable(this), 100);
		}
	}
	
	@Override
	protected void parseExtras() {
		super.parseExtras();
		// Empty defaults leave the edit fields as they are.
		if (!CharTypeUtils.isEmpty(mDefUsername)) {
			mUsernameEdit.setText(mDefUsername);
		}
		if (!CharTypeUtils.isEmpty(mDefPassword)) {
			mPasswordEdit.setText(mDefPassword);
		}
		
		// A non-empty title is set both on the custom action bar and as the activity title.
		if (!TextUtils.isEmpty(mDefTitle)) {
			getCCSupportActionBar().setTitle(mDefTitle);
			setTitle(mDefTitle);
		}
	}
	
}
