/*
 * Registration screen built on the V2 login screen. It checks the username, the password and the
 * terms checkbox, then sends a register request whose result goes to RegisterResultCallback. The
 * fields can be prefilled from the k2 and k3 extras, and the same keys carry the typed values to
 * the login screen.
 */
package com.norvelor.PersonCenter.Account;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.norvelor.Common.BaseActivity.CommonWebViewActivity40;
import com.norvelor.Common.Utility.CharTypeUtils;
import com.norvelor.Common.Utility.ValidationUtils;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiException;
import com.norvelor.PersonCenter.net.request.RegisterRequest;

@ContentView(id = R.layout.activity_register_40)
public class RegisterActivity40 extends LoginActivity40_V2 {
	
	private static final String REGISTER_DIALOG = "register";

	@ViewBinding(id = R.id.register_edittext_username) private EditText mUsernameEdit;
	@ViewBinding(id = R.id.register_edittext_password) private EditText mPasswordEdit;
	@ViewBinding(id = R.id.register_checkbox_terms) private CheckBox mCheckbox;
	
	String mPassword;
	private String mUserName;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.register));
		// The username field takes focus on open, and the action bar's navigation button leads to
		// login.
		mUsernameEdit.setFocusable(true);
		mUsernameEdit.setFocusableInTouchMode(true);
		mUsernameEdit.requestFocus();
		getCCSupportActionBar().setNaviBtn(getString(R.string.login), new GotoLoginClickListener(this));
	}

	@ClickResponder(idStr = "register_button_reg")
	protected void gotoRegister(View view) {
		// Both fields are trimmed. Checks stop at the first failure, in the order username,
		// password, terms checkbox.
		String username = mUsernameEdit.getText().toString().trim();
		String password = mPasswordEdit.getText().toString().trim();
		if (!ValidationUtils.isUsernameValid(username)) {
			showToast(R.string.register_username_err);
			return;
		} else if (!ValidationUtils.isPasswordValid(password)) {
			showToast(R.string.register_password_err);
			return;
		} else if (!mCheckbox.isChecked()) {
			showToast(R.string.register_terms_err);
			return;
		}
		showDialog(R.string.registering_hint, REGISTER_DIALOG);
		// The values are read again and kept in fields because registerMe takes no arguments.
		password = mPasswordEdit.getText().toString().trim();
		username = mUsernameEdit.getText().toString().trim();
		mPassword = password;
		mUserName = username;
		registerMe();
	}
	
	/**
	 * Register
	 */
	protected void registerMe() {
		// Any exception while building or sending the request is printed and not reported to the
		// user.
		try {
			RegisterResultCallback callback = new RegisterResultCallback(
					this, getApplicationContext());
			RegisterRequest request = new RegisterRequest(mUserName,
					mPassword, callback);
			getScheduler().sendOperation(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@ClickResponder(idStr = "register_textview_terms")
	protected void onClickTerms(View view) {
		NV.o(this, CommonWebViewActivity40.class, "z5", "http://www.appmaker.example/aboutus.htm", "z6", getString(R.string.declaration));
	}
	
	protected void gotoLgoin() {
		// Passes the untrimmed typed text under k2 and k3, the same keys that parseExtras reads.
		NV.o(this, CChongLoginActivity40.class, "k2", mUsernameEdit.getText().toString(), "k3", mPasswordEdit.getText().toString());
	}
	
	@Override
	protected void parseExtras() {
		Bundle extras = getIntent().getExtras();
		// Missing extras or empty values leave the fields as they are.
		if (extras != null) {
			String username = extras.getString("k2");
			if (!CharTypeUtils.isEmpty(username)) {
				mUsernameEdit.setText(username);
			}
			String password = extras.getString("k3");
			if (!CharTypeUtils.isEmpty(password)) {
				mPasswordEdit.setText(password);
			}
		}
	}
	
	@Override
	protected void onLoginFailed(Exception e) {
		// Both dialogs are closed because either may be showing. Every failure, API error or not,
		// shows the generic network error.
		dismissDialog(LOGIN_DIALOG);
		dismissDialog(REGISTER_DIALOG);
		if (e instanceof ApiException) {
		    ApiException ex = (ApiException) e;
		}
		showToast(R.string.default_network_error);
	}
}
