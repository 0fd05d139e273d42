/*
 * Click handler on the detail-info screen that saves hand-entered height and weight locally, then
 * sends age and sex to the server as a blocking operation with a syncing message.
 * SyncInfoOperationCallback receives this listener so it can reach the activity's values when the
 * reply arrives.
 */
package com.norvelor.PersonCenter.Account;

import android.view.View;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.PersonCenter.net.request.ModifyAgeSexRequest;
import com.norvelor.user.model.CCUser;

class SyncInfoClickListener implements View.OnClickListener {

	final AddDetailInfoActivity activity;
	SyncInfoClickListener(AddDetailInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		// The values are the ones last set by the picker listeners, each with its unit label
		// appended. Unlike the BMI screen, no date is passed.
		CheckupDataManager.writeDataWithExtra(activity, "stature", activity.mHeight + DataRecord.getUnit(activity, "stature"), "type:hand;");
		CheckupDataManager.writeDataWithExtra(activity, "weight", activity.mWeight + DataRecord.getUnit(activity, "weight"), "type:hand;");

		SyncInfoOperationCallback syncInfoCallback = new SyncInfoOperationCallback(this, activity);
		CCUser user = BloodApp.getInstance().getCCUser();
		String sex = activity.mbMale ? "male" : "female";
		ModifyAgeSexRequest syncInfoRequest = new ModifyAgeSexRequest(
				user.Username, user.Password, "" + activity.mAge, sex, syncInfoCallback);
		RequestScheduler scheduler = new RequestScheduler(activity);
		scheduler.sendBlockOperation(activity, syncInfoRequest, activity.getString(R.string.syncing_info));

	}

}
