/*
 * Handles the server reply to an add-coin request made from the breath-rate result screen. On
 * success it updates the cached user's coins and marks the reward as taken. Request failures are
 * left to ErrorToastCallback.
 */
package com.norvelor.Measure.breatheRate;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.PersonCenter.net.request.AddCoinResult;
import com.norvelor.user.model.CCUser;

class BreathRateCoinCallback extends ErrorToastCallback {
	BreathRateResultActivity activity;
	BreathRateCoinCallback(BreathRateResultActivity activity , Context context) {
		super(context);
		this.activity = activity;
	}
	@Override
	public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
		// The cast assumes the reply comes from an AddCoinRequest whose data is an AddCoinResult.
		AddCoinResult addCoinResult = (AddCoinResult) result.getData();
		// Any status other than exactly success, including null, only shows the server message and
		// changes no state.
		if (!"success".equals(addCoinResult.status)) {
			activity.showToast(addCoinResult.msg);
		}else {
			AddCoinRequest.CoinToash_show(activity, addCoinResult.add_coin);
			// The cached user takes the server's coin total and is written back. The heartRateCoin
			// flag is stored before updateCoinState runs, so the refresh sees the new state.
			CCUser ccUser = BloodApp.getInstance().getCCUser();
			ccUser.Coin = addCoinResult.coin;
			BloodApp.getInstance().setCCUser(ccUser);
			CheckupDataManager.writeData(activity, "heartRateCoin", "1");
			activity.updateCoinState();
		}
	}
}
