/*
 * Handles the reply for the static cc_takeCoin path. On a success status it stores the returned
 * coin total on the current user, then writes the shareCoin value through callbackContext, which
 * is the caller's context rather than a dialog's activity. Other statuses and failures change
 * nothing here.
 */
package com.norvelor.Common.Utility.SNSUtils;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.AddCoinResult;
import com.norvelor.user.model.CCUser;

final class StaticCoinRewardCallback extends ErrorToastCallback {
	final Context callbackContext;

	StaticCoinRewardCallback(Context context, Context callbackContext) {
		super(context);
		this.callbackContext = callbackContext;
	}

	@Override
	public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
		AddCoinResult rs = (AddCoinResult) result.getData();
		if ("success".equals(rs.status)) {
			CCUser user = BloodApp.getInstance().getCCUser();
			user.Coin = rs.coin;
			BloodApp.getInstance().setCCUser(user);

			// 设置本地实体数据库
			CheckupDataManager.writeData(callbackContext,
					"shareCoin", "1");
		}
	}

	@Override
	public void operationExecutedFailed(ApiRequest request, Exception ex) {

	}
}
