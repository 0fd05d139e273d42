/*
 * Network callback for adding coins from the semang result screen. Error toasts come from
 * ErrorToastCallback, and only the success path of the request is handled here.
 */
package com.norvelor.Measure.vision;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.PersonCenter.net.request.AddCoinResult;
import com.norvelor.user.model.CCUser;

class VisionSemangResultCoinCallback extends ErrorToastCallback {

	final VisionSemangResultActivity activity;

	VisionSemangResultCoinCallback(VisionSemangResultActivity activity,
                                   Context mContext) {
		super(mContext);
		this.activity = activity;
	}

	@Override
	public void operationExecutedSuccess(ApiRequest apiRequest,
			OperationResult result) {
		// 获取请求返回数据
		AddCoinResult addCoinResult = (AddCoinResult) result
				.getData();

		// A status other than success shows the server's msg text and leaves the user and local
		// data unchanged.
		if (!"success".equals(addCoinResult.status)) {
			activity.showToast(addCoinResult.msg);
		} else {
			// On success it shows the added-coin toast and copies the new coin total onto the
			// app's user. It writes 1 under visionSemangCoin in CheckupDataManager, and last asks
			// the activity to refresh its coin state.
			AddCoinRequest.CoinToash_show(activity,
					addCoinResult.add_coin);
			BloodApp mCCApp = BloodApp.getInstance();
			CCUser mCCUser = mCCApp.getCCUser();
			mCCUser.Coin = addCoinResult.coin;
			// The changed user is set back on the app instance so later reads see the new total.
			BloodApp.getInstance().setCCUser(mCCUser);
			CheckupDataManager
					.writeData(activity, "visionSemangCoin", "1");

			activity.updateCoinState();
		}
	}

}
