/*
 * Handles the reply to a coin-award request sent from the lungs-breathe result screen. A reply
 * whose status is not "success" shows the server's message. On success it shows the coin toast for
 * the added amount, stores the new total on the app's user, writes "1" under the "lungsBreathCoin"
 * key and refreshes the screen's coin area. Other outcomes are handled by the ErrorToastCallback
 * base class.
 */
package com.norvelor.Measure.lungsbreathe;

import android.content.Context;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.AddCoinRequest;
import com.norvelor.PersonCenter.net.request.AddCoinResult;
import com.norvelor.user.model.CCUser;

class CoinGainCallback extends ErrorToastCallback {
	final LungsBreatheResultActivity activity;
	
	CoinGainCallback(LungsBreatheResultActivity activity,Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void operationExecutedSuccess(ApiRequest request,
			OperationResult result) {
		AddCoinResult ret = (AddCoinResult) result.getData();

		if (!"success".equals(ret.status)) {
			activity.showToast(ret.msg);
		} else {
			AddCoinRequest.CoinToash_show(activity, ret.add_coin);

			CCUser mCCUser = BloodApp.getInstance().getCCUser();
			// Only the Coin field changes; the user object is fetched from the app instance,
			// updated and set back so later reads see the new total.
			mCCUser.Coin = ret.coin;
			BloodApp.getInstance().setCCUser(mCCUser);
			
			CheckupDataManager.writeData(activity, "lungsBreathCoin", "1");
			activity.updateCoinState();
		}
	}
}
