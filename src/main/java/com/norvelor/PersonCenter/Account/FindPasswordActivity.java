package com.norvelor.PersonCenter.Account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.Utility.ValidationUtils;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Navigator.URLRegister;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.request.ForgetPassword;

@ContentView(id = R.layout.activity_find_pass)
@URLRegister(url = "cchong://account/find_password/")
public class FindPasswordActivity extends CCSupportNetworkActivity {
	@ViewBinding(id = R.id.findpass_edittext_phone)
	private EditText mPhoneEdit;
	
	@Override
	protected void onContinueCreate(final Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(R.string.find_pass_title);
	}
	
	@ClickResponder(idStr = "findpass_button_submit")
	protected void onSubmitPhone(final View v) {
		final String username = mPhoneEdit.getText().toString();
		// An empty field shows the username hint, and an invalid one shows the username error; in
		// both cases no request is sent.
		if (TextUtils.isEmpty(username)) {
			showToast(R.string.login_username_hint);
		} else if (!ValidationUtils.isUsernameValid(mPhoneEdit.getText().toString())) {
			showToast(R.string.register_username_err);
		} else {
			// The dialog is shown under the tag "submitting", and FindPasswordCallback receives
			// this activity.
			showDialog(R.string.submitting, "submitting");
			getScheduler().sendOperation(new ForgetPassword(username, new FindPasswordCallback(this)));
		}
	}
	
}
