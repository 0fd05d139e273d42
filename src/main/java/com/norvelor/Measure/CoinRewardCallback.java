/*
 * Network callback for the coin reward request made from BodyWaveResultActivity. A response whose
 * status is not "success" only toasts the server's message. On success it shows the coin toast,
 * stores the new coin total on the app's current user, marks the coin as taken for all five
 * measurement keys, and refreshes the activity's coin state. Failures are left to the inherited
 * ErrorToastCallback handling, since no failure method is overridden here.
 */
package com.norvelor.Measure;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.PersonCenter.net.request.AddCoinResult;
import com.norvelor.user.model.CCUser;

class CoinRewardCallback extends ErrorToastCallback {

	final BodyWaveResultActivity activity;
	
	CoinRewardCallback(BodyWaveResultActivity activity, Context context) {
		super(context);
		
		this.activity=activity;
	}

	@Override
	public void operationExecutedSuccess(ApiRequest request,
			OperationResult result) {
		final AddCoinResult response = (AddCoinResult) result.getData();
		if (!"success".equals(response.status)) {
			activity.showToast(response.msg);
		} else {
			AddCoinRequest.CoinToash_show(activity, response.add_coin);
			CCUser user = BloodApp.getInstance().getCCUser();
			// The user object is changed and then set back on the app, so the stored user carries
			// the new total.
			user.Coin=response.coin;
			BloodApp.getInstance().setCCUser(user);
			// Writing "1" under all five keys marks every measurement's coin as taken at once, not
			// only this screen's.
			CheckupDataManager.writeData(activity, "bloodPressureCoin", "1");
			CheckupDataManager.writeData(activity, "heartRateCoin", "1");
			CheckupDataManager.writeData(activity, "oxygenCoin", "1");
			CheckupDataManager.writeData(activity, "waveCoin", "1");
			CheckupDataManager.writeData(activity, "emoCoin", "1");
			activity.mbHadTake = true;
			activity.updateCoinState();		
		}
	}

}
