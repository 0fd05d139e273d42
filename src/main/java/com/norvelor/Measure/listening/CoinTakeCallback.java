/*
 * Handles the server reply to an add-coin request from the listening result screen. A reply whose
 * status is not "success" shows its message as a toast. A successful reply shows the coins gained,
 * copies the new coin total into the app's cached user, stores a listenCoin flag and asks the
 * activity to refresh its coin view.
 */
package com.norvelor.Measure.listening;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.PersonCenter.net.request.AddCoinResult;
import com.norvelor.user.model.CCUser;

class CoinTakeCallback extends ErrorToastCallback {
	final ListenMeasureResultActivity activity;

	CoinTakeCallback(ListenMeasureResultActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
		AddCoinResult obj = (AddCoinResult) result.getData();
		// Comparing from the literal sends a null status down the failure path instead of
		// throwing.
		if (!"success".equals(obj.status)) {
			activity.showToast(obj.msg);
		}
		else {
			AddCoinRequest.CoinToash_show(activity, obj.add_coin);
			CCUser srcUser = BloodApp.getInstance().getCCUser();
			srcUser.Coin = obj.coin;
			BloodApp.getInstance().setCCUser(srcUser);
			CheckupDataManager.writeData(activity, "listenCoin", "1");
			activity.updateCoinState();
		}
	}
}
