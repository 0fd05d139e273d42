/*
 * Handles the server reply to a coin-award request from the result screen. A status other than
 * "success" shows the reply message. On success it shows the coin toast, writes the new balance
 * into the cached user, stores a flag that the blood pressure coin was taken, and then asks the
 * activity to refresh its coin state.
 */
package com.norvelor.Measure.bloodpressure;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.AddCoinResult;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.user.model.CCUser;

class CoinTaskCallback extends ErrorToastCallback {
	
	final BloodPressureResultActivity activity;
	
	CoinTaskCallback(BloodPressureResultActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void operationExecutedSuccess(ApiRequest req, OperationResult rst) {
		// The cast assumes the request was built to return an AddCoinResult; any other data type
		// throws ClassCastException here.
		AddCoinResult rsp = (AddCoinResult) (rst.getData());
		if (!"success".equals(rsp.status)) {
			activity.showToast(rsp.msg);
		} else {
			AddCoinRequest.CoinToash_show(activity, rsp.add_coin);
			CCUser user = BloodApp.getInstance().getCCUser();
			user.Coin = rsp.coin;
			BloodApp.getInstance().setCCUser(user);
			CheckupDataManager.writeData(activity, "bloodPressureCoin", "1");
			// Runs last, after the balance and the "bloodPressureCoin" flag are stored.
			activity.updateCoinState();
		}
	}
}
