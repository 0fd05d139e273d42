/*
 * Handles the reply to the age and sex sync. On success it copies the activity's current sex and
 * age into the app's user and toasts a confirmation. On failure it toasts the exception's text, or
 * a generic network message when the exception is null.
 */
package com.norvelor.PersonCenter.Account;

import android.content.Context;
import android.widget.Toast;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.user.model.CCUser;

class SyncInfoOperationCallback extends ErrorToastCallback {

	final SyncInfoClickListener parent;
	SyncInfoOperationCallback(SyncInfoClickListener parent, Context context) {
		super(context);
		this.parent = parent;
	}

	@Override
	public void operationExecutedFailed(ApiRequest request, Exception e) {
		if (e == null) {
			Toast.makeText(parent.activity, parent.activity.getString(R.string.default_network_error),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(parent.activity, e.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
		CCUser user = BloodApp.getInstance().getCCUser();
		// Sex and age are read from the activity when the reply arrives, so a change made while
		// the request was running is the one that gets stored.
		if (parent.activity.mbMale) {
			user.Sex = "male";
		} else {
			user.Sex = "female";
		}
		user.Age = parent.activity.mAge;
		BloodApp.getInstance().setCCUser(user);
		Toast.makeText(parent.activity, parent.activity.getString(R.string.personal_detail_info_update),
				Toast.LENGTH_SHORT).show();
	}
}
