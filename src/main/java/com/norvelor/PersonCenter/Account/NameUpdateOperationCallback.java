/*
 * After a successful nickname change, shows the new name on the detail-info screen and writes it
 * into the app's current user, then sets that user back on the app. Failure handling is inherited
 * unchanged from ErrorToastCallback.
 */
package com.norvelor.PersonCenter.Account;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.user.model.CCUser;

class NameUpdateOperationCallback extends ErrorToastCallback {

	final AddDetailInfoActivity activity;
	final String nickname;
	NameUpdateOperationCallback(AddDetailInfoActivity activity, Context context, String nickname) {
		super(context);
		this.activity = activity;
		this.nickname = nickname;
	}
	
	@Override
	public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
		activity.nameView.setText(nickname);
		CCUser user = BloodApp.getInstance().getCCUser();
		user.Nickname = nickname;
		BloodApp.getInstance().setCCUser(user);
	}
}
