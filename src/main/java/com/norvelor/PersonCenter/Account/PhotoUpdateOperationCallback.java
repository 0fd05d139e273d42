/*
 * After the server accepts a new photo name, shows the image from the upload location on the
 * detail-info screen and records the name as the current user's photo. Only the success path is
 * overridden.
 */
package com.norvelor.PersonCenter.Account;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.user.model.CCUser;

class PhotoUpdateOperationCallback extends ErrorToastCallback {

	final AddDetailInfoActivity activity;
	final String photoName;
	PhotoUpdateOperationCallback(AddDetailInfoActivity activity, Context context, String photoName) {
		super(context);
		this.activity = activity;
		this.photoName = photoName;
	}
	
	@Override
	public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
		// photoName holds the file name alone, which is appended to the upload base path.
		activity.photoView.setImageURL("http://www.healthservice.example/api/upload/" + photoName, activity);
		CCUser user = BloodApp.getInstance().getCCUser();
		user.Photo = photoName;
		BloodApp.getInstance().setCCUser(user);
	}
}
