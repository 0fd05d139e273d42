/*
 * Screen for changing the signed-in user's password. save checks the three fields, stores the old
 * and new values, shows a progress dialog and calls changePWD. changePWD sends the change request
 * with a callback. Toasts on this screen use a custom layout through the showToast override.
 */
package com.norvelor.PersonCenter.Account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.Dialog.ProgressDialogFragment;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;
import com.norvelor.PersonCenter.net.request.ChangePasswordRequest;
import com.norvelor.user.model.CCUser;

@ContentView(id = R.layout.activity_modify_password)
public class ModifyPasswordActivity extends CCSupportNetworkActivity {

	@ViewBinding(id = R.id.modifypassword_edittext_psw) private TextView mPasswordView;

	@ViewBinding(id = R.id.modifypassword_edittext_new_psw) private TextView mNewPasswordView;

	@ViewBinding(id = R.id.modifypassword_edittext_confirm_psw) private TextView mConfirmPasswordView;

	@ViewBinding(click = "save", id = R.id.modifypassword_button_save) private Button mSaveButton;
	
	String mNewPassowrd="";

	private String mOldPassword = "";

	/**
	 * Reads mOldPassword and mNewPassowrd, so it must run after save assigns them. An exception
	 * while building or sending the request is only printed.
	 */
	public void changePWD() {
		try {
			ModifyPasswordCallback callback = new ModifyPasswordCallback(this,
					getApplicationContext());

			CCUser user = ((BloodApp)BloodApp.getInstance()).getCCUser();
			ChangePasswordRequest request = new ChangePasswordRequest(
					user.Username, mOldPassword,mNewPassowrd, callback);
			getScheduler().sendOperation(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(R.string.modify_password);
	}

	/**
	 * Checks run in order and stop at the first failure: current password empty or unlike the
	 * stored one, new password empty, new equal to current, new shorter than 6 or longer than 100
	 * characters, confirmation empty, confirmation different. A 5-character new password fails at
	 * the length check before the confirmation is looked at.
	 */
	public void save(View v) {
		String password = mPasswordView.getText().toString();
		if (TextUtils.isEmpty(password)) {
			showToast(R.string.modifypassword_psw_empty);
			return;
		} else if (!password.equals(((BloodApp)BloodApp.getInstance()).getCCUser().Password)) {
			showToast(R.string.modifypassword_psw_not_matched);
			return;
		}
		String newPassword = mNewPasswordView.getText().toString();
		String confirmPassword = mConfirmPasswordView.getText().toString();
		if (TextUtils.isEmpty(newPassword)) {
			showToast(R.string.modifypassword_new_psw_empty);
			return;
		} else if (password.equals(newPassword)) {
			showToast(R.string.modifypassword_psw_same);
			return;
		}  else if (newPassword.length() < 6 || newPassword.length() > 100) {
			showToast(R.string.register_password_err);
			return;
		}  else if (TextUtils.isEmpty(confirmPassword)) {
			showToast(R.string.modifypassword_confirm_psw_empty);
			return;
		} else if (!newPassword.equals(confirmPassword)) {
			showToast(R.string.modifypassword_confirm_psw_not_matched);
			return;
		}
		 // The values are kept in fields because changePWD takes no arguments.
		 mNewPassowrd=newPassword;
		 mOldPassword=password;
         showDialog(new ProgressDialogFragment().setTitle(getString(R.string.submitting)), "a");
         changePWD();
	}

	@Override
	protected void showToast(String logoutSessionInvalid, int time) {
		LayoutInflater inflater = getLayoutInflater();
		TextView toast = (TextView) inflater.inflate(R.layout.view_modifypassword_toast, null);
		toast.setText(logoutSessionInvalid);
		Toast toastObj = new Toast(ModifyPasswordActivity.this.getApplicationContext());
		toastObj.setDuration(time);
		toastObj.setView(toast);
		toastObj.show();
	}
}
